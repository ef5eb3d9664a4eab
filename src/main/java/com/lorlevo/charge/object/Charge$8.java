/*
 * The payment callback for type 6800. Unlike the other per-channel callbacks it also holds the
 * OrderResponse, so the Charge$10 success step can send that order id to the server; failures go
 * to Charge$9.
 */
package com.lorlevo.charge.object;

import com.common.controller.recharge.OrderResponse;
import com.lorlevo.RunnableHandler;
import com.plugin.PluginCallBack;

class Charge$8 implements PluginCallBack {
	final Charge$4 handler;
	private final OrderResponse response;

	Charge$8(Charge$4 handler, OrderResponse response) {
		this.handler = handler;
		this.response = response;
	}

	@Override
	public void success(String info) {
		RunnableHandler.getInstance().InvokeLater(new Charge$10(this, info, response));
	}

	@Override
	public void fail(String info) {
		RunnableHandler.getInstance().InvokeLater(new Charge$9(this, info));
	}
}
