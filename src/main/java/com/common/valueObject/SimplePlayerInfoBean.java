/*
 * Holds four player fields, iconId, level, playerName and playerId, and is used as the element
 * type of PvpRoomBean's arrays. Each field is set and read without checks.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SimplePlayerInfoBeanReader.
 */
public class SimplePlayerInfoBean {
	private int iconId;
	private int level;
	private String playerName;
	private int playerId;

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
}
