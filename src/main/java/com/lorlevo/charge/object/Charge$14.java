/*
 * The payment callback that Charge$4 creates for type 7400 orders; it defers the success message
 * to Charge$16 and the failure message to Charge$15 through RunnableHandler.
 */
package com.lorlevo.charge.object;

import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$14 implements PluginCallBack {
	final Charge$4 handler;

	Charge$14(Charge$4 handler) {
		this.handler = handler;
	}

	@Override
	public void success(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$16(this, msg));
	}

	@Override
	public void fail(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$15(this, msg));
	}
}
