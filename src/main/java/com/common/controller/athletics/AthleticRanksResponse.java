/*
 * Carries the ranked players as an array; the setter stores the reference as given, and the field
 * stays null until set.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticPlayer;

import framework.server.game.ControllerResponse;

public class AthleticRanksResponse extends ControllerResponse {
	private AthleticPlayer[] rankPlayers;

	public AthleticPlayer[] getRankPlayers() {
		return rankPlayers;
	}

	public void setRankPlayers(AthleticPlayer[] rankPlayers) {
		this.rankPlayers = rankPlayers;
	}
}
