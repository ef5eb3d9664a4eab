package com.lorlevo.charge.object;

/**
 * Failure path for type 7501 payments: drops a LoadingView on top and shows the message.
 */
class Charge$21 implements Runnable {
	final Charge$20 callBack;
	private final String msg;

	Charge$21(Charge$20 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
