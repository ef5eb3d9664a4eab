/*
 * The deferred success step for type 9301: it removes a LoadingView if one is on top, splits the
 * plugin message on "----", and sends the first two parts to the server's pay-call request, so
 * both parts must be present.
 */
package com.lorlevo.charge.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.LoadingView;
import com.util.text.TextUtil;

class Charge$19 implements Runnable {
	final Charge$17 callBack;
	private final String info;

	Charge$19(Charge$17 callBack, String info) {
		this.callBack = callBack;
		this.info = info;
	}

	@Override
	public void run() {
		if(Charge.getManager(callBack.handler.charge).getCurrentView() instanceof LoadingView){
			Charge.getManager(callBack.handler.charge).removeView(Charge.getManager(callBack.handler.charge).getCurrentView());
		}
		String[] params = TextUtil.split(info, "----");
		GameMIDlet.getGameNet().getFactory().recharge_googlePayCall(params[0], params[1]);
	}
}
