/*
 * Describes one player entry: id, name, legion and nation names, level, rank, icon number and win
 * count. All are independent fields with no validation between them. Nothing here ties rank to
 * winTimes or level, so keeping them consistent is up to whoever fills the bean.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by AthleticPlayerReader.
 */
public class AthleticPlayer {
	private int playerId;
	private String playerName;
	private String legionName;
	private String nationName;
	private int level;
	/**
	 * Stored as given; a bean whose rank was never set reads 0.
	 */
	private int rank;
	private int icon;
	private int winTimes;

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public String getNationName() {
		return nationName;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getWinTimes() {
		return winTimes;
	}

	public void setWinTimes(int winTimes) {
		this.winTimes = winTimes;
	}
}
