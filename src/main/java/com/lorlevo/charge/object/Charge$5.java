package com.lorlevo.charge.object;

import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$5 implements PluginCallBack {
	final Charge$4 handler;

	Charge$5(Charge$4 handler) {
		this.handler = handler;
	}

	/**
	 * The payment callback that Charge$4 creates for type 6300 orders; it defers the success
	 * message to Charge$7 and the failure message to Charge$6.
	 */
	@Override
	public void success(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$7(this, msg));
	}

	@Override
	public void fail(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$6(this, msg));
	}
}
