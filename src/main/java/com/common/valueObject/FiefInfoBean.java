/*
 * Holds one fief's summary: its id and name, level, status code, owner name and owner level, a
 * city id and city name, and x/y coordinates. BattleStationBean, BattleTargetBean and FiefDataBean
 * all reference this type.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by FiefInfoBeanReader.
 */
public class FiefInfoBean {
	private String fiefName;
	/**
	 * level and ownerLevel are separate ints that are set independently; an unset one reads 0.
	 */
	private int level;
	private int status;
	private String ownerName;
	private int ownerLevel;
	private int fiefId;
	private int cityId;
	private int x;
	private int y;
	/**
	 * The same city name also appears as a separate field in FiefDataBean; update both where they
	 * must agree.
	 */
	private String cityName;

	public String getFiefName() {
		return fiefName;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public int getOwnerLevel() {
		return ownerLevel;
	}

	public void setOwnerLevel(int ownerLevel) {
		this.ownerLevel = ownerLevel;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
