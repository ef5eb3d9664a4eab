/*
 * The deferred success step for type 6300: it splits the plugin message on "----" and sends the
 * first two parts to the server's pay-call request. Only after that does it remove a LoadingView
 * on top, which is the reverse of the other success steps.
 */
package com.lorlevo.charge.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.LoadingView;
import com.util.text.TextUtil;

class Charge$7 implements Runnable {
	final Charge$5 callBack;
	private final String info;

	Charge$7(Charge$5 callBack, String info) {
		this.callBack = callBack;
		this.info = info;
	}

	@Override
	public void run() {
		String[] params = TextUtil.split(info, "----");
		GameMIDlet.getGameNet().getFactory().recharge_amazonPayCall(params[0], params[1]);
		if(Charge.getManager(callBack.handler.charge).getCurrentView() instanceof LoadingView){
			Charge.getManager(callBack.handler.charge).removeView(Charge.getManager(callBack.handler.charge).getCurrentView());
		}
	}
}
