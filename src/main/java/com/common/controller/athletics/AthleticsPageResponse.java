/*
 * Bundles the state for one page: current rank, current and maximum times, a cooldown and an award
 * time, award text, report lines, a first player, opponents and hero numbers. Each value has its
 * own setter and none is derived from another. Unset fields keep Java defaults: null for arrays,
 * strings and beans, and zero for numbers.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticPlayer;

import framework.server.game.ControllerResponse;

public class AthleticsPageResponse extends ControllerResponse {
	private int[] athleticHeros;
	private String awardStr;
	private long awardTime;
	private String[] battleReportContent;
	private long cdTime;
	/**
	 * Zero until set, and the class keeps no flag that tells an unset rank from one set to zero.
	 */
	private int currRank;
	/**
	 * Stored apart from maxTimes; keeping it at or below that value is up to whoever sets both.
	 */
	private int currTimes;
	private AthleticPlayer firstPlayer;
	private int maxTimes;
	private AthleticPlayer[] opponent;

	public String getAwardStr() {
		return awardStr;
	}

	public long getAwardTime() {
		return awardTime;
	}

	public String[] getBattleReportContent() {
		return battleReportContent;
	}

	public long getCdTime() {
		return cdTime;
	}

	public int getCurrRank() {
		return currRank;
	}

	public int getCurrTimes() {
		return currTimes;
	}

	public AthleticPlayer getFirstPlayer() {
		return firstPlayer;
	}

	public int getMaxTimes() {
		return maxTimes;
	}

	public AthleticPlayer[] getOpponent() {
		return opponent;
	}

	public void setAthleticHeros(int[] athleticHeros) {
		this.athleticHeros = athleticHeros;
	}

	public void setAwardStr(String awardStr) {
		this.awardStr = awardStr;
	}

	public void setAwardTime(long awardTime) {
		this.awardTime = awardTime;
	}

	public void setBattleReportContent(String[] battleReportContent) {
		this.battleReportContent = battleReportContent;
	}

	public void setCdTime(long cdTime) {
		this.cdTime = cdTime;
	}

	public void setCurrRank(int currRank) {
		this.currRank = currRank;
	}

	public void setCurrTimes(int currTimes) {
		this.currTimes = currTimes;
	}

	public void setFirstPlayer(AthleticPlayer firstPlayer) {
		this.firstPlayer = firstPlayer;
	}

	public void setMaxTimes(int maxTimes) {
		this.maxTimes = maxTimes;
	}

	public void setOpponent(AthleticPlayer[] opponent) {
		this.opponent = opponent;
	}
}
