/*
 * Lazily created singleton that registers a network event handler on construction and caches the
 * server's VIP info and the player's level. Login, new-player creation and VIP-update events
 * refresh both values. Every getter reads the cached info, so one of those events must have
 * arrived before any getter is called.
 */
package com.lorlevo.vip.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerVipUpdate;
import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.VipInfoBean;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;

public class VipData {

	private static VipData instance;

	public static VipData getInstance() {
		if (instance == null) {
			instance = new VipData();
		}
		return instance;
	}

	/** 服务器给的信息 */
	private PlayerVipInfo info;

	/** 记录登陆的用户等级 */
	private static int loginCurrentLevel;

	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onPlayerVipUpdate(PlayerVipUpdate event) {
			// The level comes from the live player bean at update time, not from the event.
			loginCurrentLevel = Player.getInstance().getBean().getLevel();
			info = event.getVipInfo();
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// A response to creating a new player is handled exactly like a login response.
			onUserNewLoginRes(response);
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Data is taken only from a successful response for an existing player; otherwise the
			// earlier values stay.
			if (response.get_ok() == 1) {
				if (!response.getNeedCreatePlayer()) {
					info = response.getVipInfo();
					loginCurrentLevel = response.getPlayerInfo().getLevel();
				}
			}

		}

	};

	private VipData() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public int getCureFund() {
		return info.getVipCureFundParam();
	}

	public int getCurrentGold() {
		return info.getCurrPayGold();
	}

	public int getLevel() {
		return info.getVipLevel();
	}

	/** 可以增加招募英雄的个数 */
	public int getMaxHeroCount() {
		// page is level / 5 rounded up and capped at 20. The result is the server's max hero count
		// minus page, floored at 0. Example: level 12 gives 3, so a max of 8 returns 5; level 0
		// gives 0.
		int page;
		if (loginCurrentLevel % 5 != 0) {
			page = (loginCurrentLevel / 5) + 1;
		} else {
			page = (loginCurrentLevel / 5);
		}
		if (page > 20) {
			page = 20;
		}
		page = info.getMaxHeroCount() - page;
		if (page < 0) {
			return 0;
		} else {
			return page;
		}
	}

	public int getNextGold() {
		return info.getNeedPayGold();
	}

	public VipInfoBean[] getVips() {
		return info.getVipInfos();
	}
}
