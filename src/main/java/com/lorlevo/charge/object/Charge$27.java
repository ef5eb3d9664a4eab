package com.lorlevo.charge.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;

/**
 * Access-token success for type 7500: asks the server for the billing URL, whose answer
 * Charge$4.onRechargeVnZingCreditsRequestBillingUrlRes pays with. The LoadingView stays up until
 * then.
 */
class Charge$27 implements Runnable {
	final Charge$25 callBack;
	private final String session;

	Charge$27(Charge$25 callBack, String session, ViewManager manager) {
		this.callBack = callBack;
		this.session = session;
	}

	@Override
	public void run() {
		Charge charge = callBack.charge;
		// The session from the token request goes in the order slot.
		GameMIDlet.getGameNet().getFactory().recharge_VnZingCreditsRequestBillingUrl(Charge.getCard(charge).getPayNum(),
				Charge.getCard(charge).getDesc(), String.valueOf(Charge.getChannel(charge).getType()), Charge.getName(charge),
				session, String.valueOf(Charge.getCard(charge).getGold()));
	}
}
