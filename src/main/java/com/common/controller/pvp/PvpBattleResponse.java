/*
 * Reply for a pvp battle, holding a battle id, a description and an end time as a long, each
 * stored exactly as set.
 */
package com.common.controller.pvp;

import framework.server.game.ControllerResponse;

public class PvpBattleResponse extends ControllerResponse {
	private int battleId;
	private String desc;
	private long endTime;

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
