/*
 * Holds one city-attack record: a numeric type code, city and nation ids, a player name and a
 * report link string, each kept through a plain getter and setter pair.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by AttackCityBeanReader.
 */
public class AttackCityBean {
	/**
	 * The type code is kept as a raw int and is not interpreted here.
	 */
	private int type;
	private int cityId;
	private int nationId;
	private String playerName;
	private String reportUrl;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
}
