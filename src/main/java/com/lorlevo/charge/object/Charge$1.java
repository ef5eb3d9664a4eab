/*
 * The shared plugin payment callback owned by Charge, used by channels without their own callback;
 * it defers each result through RunnableHandler, queuing Charge$3 with the message on success and
 * Charge$2 on failure.
 */
package com.lorlevo.charge.object;

import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$1 implements PluginCallBack {
	final Charge charge;

	Charge$1(Charge charge) {
		this.charge = charge;
	}

	@Override
	public void success(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$3(this, msg));
	}

	@Override
	public void fail(String msg) {
		RunnableHandler.getInstance().InvokeLater(new Charge$2(this, msg));
	}
}
