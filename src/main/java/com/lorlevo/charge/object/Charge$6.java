package com.lorlevo.charge.object;

/**
 * Failure path for type 6300 payments: drops a LoadingView on top and shows the message.
 */
class Charge$6 implements Runnable {
	final Charge$5 callBack;
	private final String msg;

	Charge$6(Charge$5 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
