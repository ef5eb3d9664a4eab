/*
 * Event wrapping one PlayerExerBean, read and written through a single getter and setter pair.
 */
package com.common.events;

import com.common.valueObject.PlayerExerBean;

public class PlayerExerUpdate {
	private PlayerExerBean playerExer;

	public PlayerExerBean getPlayerExer() {
		return playerExer;
	}

	public void setPlayerExer(PlayerExerBean playerExer) {
		this.playerExer = playerExer;
	}
}
