/*
 * The payment callback that Charge$4 creates for type 7501 orders; it defers the success message
 * to Charge$22 and the failure message to Charge$21 through RunnableHandler.
 */
package com.lorlevo.charge.object;

import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$20 implements PluginCallBack {
	final Charge$4 handler;

	Charge$20(Charge$4 handler) {
		this.handler = handler;
	}

	@Override
	public void success(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$22(this, msg));
	}

	@Override
	public void fail(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$21(this, msg));
	}
}
