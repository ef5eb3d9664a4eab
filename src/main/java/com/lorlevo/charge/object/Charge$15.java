package com.lorlevo.charge.object;

/**
 * Failure path for type 7400 payments: drops a LoadingView on top and shows the message.
 */
class Charge$15 implements Runnable {
	final Charge$14 callBack;
	private final String msg;

	Charge$15(Charge$14 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
