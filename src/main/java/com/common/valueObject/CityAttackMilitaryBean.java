package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CityAttackMilitaryBeanReader.
 */
public class CityAttackMilitaryBean extends LegionEvent {
	private String playerName;
	private String coord;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getCoord() {
		return coord;
	}

	public void setCoord(String coord) {
		this.coord = coord;
	}
}
