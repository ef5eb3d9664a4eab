/*
 * The confirm-dialog model that Charge.toPay shows for type 7300 payments; accepting the dialog
 * starts the recharge request.
 */
package com.lorlevo.charge.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.LoadingView;
import com.util.text.TextUtil;

class Charge$24 extends ConfirmDialogModel {
	final Charge charge;
	private final ViewManager manager;

	Charge$24(Charge charge, ViewManager manager) {
		this.charge = charge;
		this.manager = manager;
	}

	@Override
	public void confirmAction(ConfirmDialogView c) {
		// Recording the time here is what arms the 60-second CHARGE_INTERVAL_TIME check that toPay
		// makes before it shows this dialog again.
		Charge.setChargeTime(charge, System.currentTimeMillis());
		manager.addView(new LoadingView());
		// The answer to this request arrives in Charge$4.onRechargeRechargeRes, which starts the
		// SMS payment for 7300.
		GameMIDlet.getGameNet().getFactory().recharge_recharge(Charge.getCard(charge).getConsumeCode(), "", Charge.getChannel(charge).getType(), Charge.getCard(charge).getPayNum());
	}

	@Override
	public String getTip() {
		// Fills both placeholders of the confirm format; for example "${money} for ${gold}" with
		// payNum 30 and gold 300 gives "30 for 300".
		return TextUtil.replace(TextUtil.replace(Charge.getTwChargeConfirmFormat(charge), "${money}", String.valueOf(Charge.getCard(charge).getPayNum())), "${gold}", String.valueOf(Charge.getCard(charge).getGold()));
	}
}
