/*
 * Links a city to a nation through the city id and the nation id, along with x/y coordinates and a
 * capital flag, all held as independent fields.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CityNationBeanReader.
 */
public class CityNationBean {
	private int x;
	private int y;
	private int nationId;
	/**
	 * Defaults to false, so a bean never given a value is not marked as capital.
	 */
	private boolean capital;
	private int cityId;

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

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public boolean isCapital() {
		return capital;
	}

	public void setCapital(boolean capital) {
		this.capital = capital;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
}
