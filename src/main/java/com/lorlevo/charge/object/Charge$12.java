package com.lorlevo.charge.object;

/**
 * Failure path for type 7200 payments: drops a LoadingView on top and shows the message.
 */
class Charge$12 implements Runnable {
	final Charge$11 callBack;
	private final String msg;

	Charge$12(Charge$11 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
