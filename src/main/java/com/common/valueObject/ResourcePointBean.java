/*
 * Holds two Strings, playerName and allianceFlag, each null until set and returned as stored.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ResourcePointBeanReader.
 */
public class ResourcePointBean {
	private String playerName;
	private String allianceFlag;

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getAllianceFlag() {
		return allianceFlag;
	}

	public void setAllianceFlag(String allianceFlag) {
		this.allianceFlag = allianceFlag;
	}
}
