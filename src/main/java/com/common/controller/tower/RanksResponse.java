/*
 * Wraps an array of PlayerRank as a tower ranking reply, storing and returning it by reference.
 */
package com.common.controller.tower;

import com.common.valueObject.PlayerRank;

import framework.server.game.ControllerResponse;

public class RanksResponse extends ControllerResponse {
	private PlayerRank[] ranks;

	public PlayerRank[] getRanks() {
		return ranks;
	}

	public void setRanks(PlayerRank[] ranks) {
		this.ranks = ranks;
	}
}
