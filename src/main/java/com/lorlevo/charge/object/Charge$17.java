/*
 * The payment callback that Charge$4 creates for type 9301 orders; it defers the success message
 * to Charge$19 and the failure message to Charge$18 through RunnableHandler.
 */
package com.lorlevo.charge.object;

import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$17 implements PluginCallBack {
	final Charge$4 handler;

	Charge$17(Charge$4 handler) {
		this.handler = handler;
	}

	@Override
	public void success(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$19(this, msg));
	}

	@Override
	public void fail(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$18(this, msg));
	}
}
