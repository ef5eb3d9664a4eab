package com.lorlevo.charge.object;

/**
 * Failure path for type 9301 payments: drops a LoadingView on top and shows the message.
 */
class Charge$18 implements Runnable {
	final Charge$17 callBack;
	private final String msg;

	Charge$18(Charge$17 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.handler.charge), msg);
	}
}
