/*
 * Holds one row of rebirth data: quality and rebirthCount ints, an item identifier string, an item
 * count and a copper amount. Each is read and written through plain accessors with no validation.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by HeroRebirthDataBeanReader.
 */
public class HeroRebirthDataBean {
	private int quality;
	private int rebirthCount;
	/**
	 * Kept as a String, unlike the int counters, and null until setItmeId is called.
	 */
	private String itmeId;
	private int count;
	private int copper;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getRebirthCount() {
		return rebirthCount;
	}

	public void setRebirthCount(int rebirthCount) {
		this.rebirthCount = rebirthCount;
	}

	public String getItmeId() {
		return itmeId;
	}

	public void setItmeId(String itmeId) {
		this.itmeId = itmeId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}
}
