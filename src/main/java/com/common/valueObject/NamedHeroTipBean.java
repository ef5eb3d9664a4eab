/*
 * Pairs a SimpleCityBean with a hero name, quality, status and an appearHour int, all held as
 * given.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by NamedHeroTipBeanReader.
 */
public class NamedHeroTipBean {
	/**
	 * Held by reference and null until setCity is called.
	 */
	private SimpleCityBean city;
	/**
	 * Plain int with no range enforced, so any int, including a negative value, is stored.
	 */
	private int appearHour;
	private String name;
	private int quality;
	private int status;

	public SimpleCityBean getCity() {
		return city;
	}

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}

	public int getAppearHour() {
		return appearHour;
	}

	public void setAppearHour(int appearHour) {
		this.appearHour = appearHour;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
