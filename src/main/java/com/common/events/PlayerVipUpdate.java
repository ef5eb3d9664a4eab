/*
 * Event wrapping one PlayerVipInfo object through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.PlayerVipInfo;

public class PlayerVipUpdate {
	private PlayerVipInfo vipInfo;

	public PlayerVipInfo getVipInfo() {
		return vipInfo;
	}

	public void setVipInfo(PlayerVipInfo vipInfo) {
		this.vipInfo = vipInfo;
	}
}
