/*
 * The plugin callback for the access-token request that toPay makes for type 7500; it keeps the
 * view manager and passes it with the session string to Charge$27 on success or to Charge$26 on
 * failure, both deferred through RunnableHandler.
 */
package com.lorlevo.charge.object;

import com.framework.view.ViewManager;
import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$25 implements PluginCallBack {
	final Charge charge;
	private final ViewManager manager;

	Charge$25(Charge charge, ViewManager manager) {
		this.charge = charge;
		this.manager = manager;
	}

	@Override
	public void success(final String session) {
		RunnableHandler.getInstance().InvokeLater(
				new Charge$27(this,session, manager));
	}

	@Override
	public void fail(String session) {
		RunnableHandler.getInstance().InvokeLater(new Charge$26(this, manager, session));
	}
}
