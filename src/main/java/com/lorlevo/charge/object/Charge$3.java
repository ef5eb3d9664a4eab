package com.lorlevo.charge.object;

/**
 * Success path of the common plugin callback: drops a LoadingView on top and shows the success
 * text. The gold itself arrives by server events.
 */
class Charge$3 implements Runnable {
	final Charge$1 callBack;
	private final String msg;

	Charge$3(Charge$1 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(Charge.getManager(callBack.charge), Charge.getSuccessTip(callBack.charge));
	}
}
