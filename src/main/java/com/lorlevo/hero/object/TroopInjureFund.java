/*
 * Keeps the player's cure fund and its per-level rate in one lazily created instance. The
 * constructor registers an event handler: login and new-player responses set both values, and fund
 * update events replace only the fund. getMaxFund combines the rate with the player's level and
 * VIP data.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.CureFundUpdate;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.vip.object.VipData;

public class TroopInjureFund {

	private int fund;
	
	private int maxParam;
	
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onCureFundUpdate(CureFundUpdate event) {
			fund = event.getCureFund();
		}

		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}

		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Values are taken only from a successful login that needs no player creation and that
			// carries game parameters; otherwise the earlier values stay.
			if(res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
				if (res.getGameParams() != null) {
					fund = res.getCureFund();
					maxParam = res.getGameParams().getCure_fund_level_rate();
				}
			}
		}
	};
	
	private static TroopInjureFund instance;

	private TroopInjureFund() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static TroopInjureFund getInstance() {
		if (instance == null) {
			instance = new TroopInjureFund();
		}
		return instance;
	}

	public int getFund() {
		return fund;
	}
	
	// Player level times the per-level rate, plus the VIP bonus
	public int getMaxFund(){
		// For example, level 10, rate 50 and a VIP bonus of 100 give 10 * 50 + 100 = 600.
		return Player.getInstance().getBean().getLevel() * maxParam + VipData.getInstance().getCureFund();
	}
}
