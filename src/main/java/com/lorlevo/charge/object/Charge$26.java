package com.lorlevo.charge.object;

import com.framework.view.ViewManager;

/**
 * Access-token failure for type 7500: drops a LoadingView on top and shows the message.
 */
class Charge$26 implements Runnable {
	final Charge$25 callBack;
	private final ViewManager manager;
	private final String msg;

	Charge$26(Charge$25 callBack, ViewManager manager, String msg) {
		this.callBack = callBack;
		this.manager = manager;
		this.msg = msg;
	}

	@Override
	public void run() {
		Charge.showTip(manager, msg);
	}
}
