/*
 * The deferred success step for type 6800 payments: it drops a LoadingView left on top, then
 * reports the purchase through recharge_paycall with type 6800, the order id kept from the
 * original order response, and part of the plugin's message.
 */
package com.lorlevo.charge.object;

import com.common.controller.recharge.OrderResponse;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.LoadingView;
import com.util.text.TextUtil;

class Charge$10 implements Runnable {
	final Charge$8 callBack;
	private final String info;
	private final OrderResponse response;

	Charge$10(Charge$8 callBack, String info, OrderResponse response) {
		this.callBack = callBack;
		this.info = info;
		this.response = response;
	}

	@Override
	public void run() {
		if(Charge.getManager(callBack.handler.charge).getCurrentView() instanceof LoadingView){
			Charge.getManager(callBack.handler.charge).removeView(Charge.getManager(callBack.handler.charge).getCurrentView());
		}
		// The plugin message is split on "----", and only the second part is sent; for example
		// "x----y" gives ["x","y"] and "y" goes out, so the message needs at least two parts.
		String[] params = TextUtil.split(info, "----");
		GameMIDlet.getGameNet().getFactory().recharge_paycall(6800, response.getOrderId(), params[1]);
	}
}
