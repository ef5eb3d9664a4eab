/*
 * Pairs a quality and a wineCount with an array of PlayerItem entries, all held in plain mutable
 * fields.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by HeroWineDataBeanReader.
 */
public class HeroWineDataBean {
	private int quality;
	private int wineCount;
	private PlayerItem[] items;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getWineCount() {
		return wineCount;
	}

	public void setWineCount(int wineCount) {
		this.wineCount = wineCount;
	}

	public PlayerItem[] getItems() {
		return items;
	}

	/**
	 * Stores the caller's array itself, and getItems returns that same array, so element changes
	 * made through either reference show up in this bean.
	 */
	public void setItems(PlayerItem[] items) {
		this.items = items;
	}
}
