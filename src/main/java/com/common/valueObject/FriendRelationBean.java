/*
 * Describes one related player: id, name, level, nation id, icon id and sex, each kept as a plain
 * field.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by FriendRelationBeanReader.
 */
public class FriendRelationBean {
	private String playerName;
	private int playerLv;
	private int nationId;
	private int iconId;
	/**
	 * sex is a String rather than an int or an enum, so any text is accepted, and a bean where it
	 * was never set returns null.
	 */
	private String sex;
	private int playerId;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerLv() {
		return playerLv;
	}

	public void setPlayerLv(int playerLv) {
		this.playerLv = playerLv;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
}
