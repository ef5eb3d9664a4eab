package com.lorlevo.charge.object;

/**
 * Failure path for type 6800 payments: drops a LoadingView on top and shows the message.
 */
class Charge$9 implements Runnable {
	final Charge$8 callBack;
	private final String msg;

	Charge$9(Charge$8 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
