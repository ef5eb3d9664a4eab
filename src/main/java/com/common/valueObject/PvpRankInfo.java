/*
 * Stores one ranking entry of rankId, winRate, winTimes and playerName with plain accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PvpRankInfoReader.
 */
public class PvpRankInfo {
	private int rankId;
	/**
	 * winRate is an int stored as given, not computed from winTimes. The class keeps no
	 * total-games count from which it could be derived.
	 */
	private int winRate;
	private int winTimes;
	private String playerName;

	public int getRankId() {
		return rankId;
	}

	public void setRankId(int rankId) {
		this.rankId = rankId;
	}

	public int getWinRate() {
		return winRate;
	}

	public void setWinRate(int winRate) {
		this.winRate = winRate;
	}

	public int getWinTimes() {
		return winTimes;
	}

	public void setWinTimes(int winTimes) {
		this.winTimes = winTimes;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}
