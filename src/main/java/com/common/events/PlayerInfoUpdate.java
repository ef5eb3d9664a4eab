/*
 * Event wrapping one PlayerInfoBean, the same bean type that PlayerInfoResponse carries from a
 * controller.
 */
package com.common.events;

import com.common.valueObject.PlayerInfoBean;

public class PlayerInfoUpdate {
	private PlayerInfoBean playerInfo;

	public PlayerInfoBean getPlayerInfo() {
		return playerInfo;
	}

	public void setPlayerInfo(PlayerInfoBean playerInfo) {
		this.playerInfo = playerInfo;
	}
}
