/*
 * Carries a pvp ranking as an array of PvpRankInfo plus a description string. Both are plain
 * stored values that stay null until their setters run.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpRankInfo;

import framework.server.game.ControllerResponse;

public class PvpRankResponse extends ControllerResponse {
	private String rankDesc;
	private PvpRankInfo[] rankInfos;

	public String getRankDesc() {
		return rankDesc;
	}

	public PvpRankInfo[] getRankInfos() {
		return rankInfos;
	}

	public void setRankDesc(String rankDesc) {
		this.rankDesc = rankDesc;
	}

	public void setRankInfos(PvpRankInfo[] rankInfos) {
		this.rankInfos = rankInfos;
	}
}
