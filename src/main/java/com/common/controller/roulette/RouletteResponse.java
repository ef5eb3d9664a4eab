/*
 * Roulette state reply holding the RouletteItemBean entries, a daily cap and a used count, gold
 * prices for a turn and for a refresh, a required item with its count, and a description. The
 * class does no arithmetic, so working out the remaining turns is left to the reader; for example,
 * dayMaxCount 5 and usedCount 2 leave 3.
 */
package com.common.controller.roulette;

import com.common.valueObject.RouletteItemBean;

import framework.server.game.ControllerResponse;

public class RouletteResponse extends ControllerResponse {
	private int dayMaxCount;
	private String desc;
	/**
	 * The needed item is kept as a String, and its count is held separately in needItemCount.
	 */
	private String needItem;
	private int needItemCount;
	private int refreshGold;
	private RouletteItemBean[] rris;
	private int turnNeedGold;
	private int usedCount;

	public int getDayMaxCount() {
		return dayMaxCount;
	}

	public String getDesc() {
		return desc;
	}

	public String getNeedItem() {
		return needItem;
	}

	public RouletteItemBean[] getRris() {
		return rris;
	}

	public int getTurnNeedGold() {
		return turnNeedGold;
	}

	public int getUsedCount() {
		return usedCount;
	}

	public void setDayMaxCount(int dayMaxCount) {
		this.dayMaxCount = dayMaxCount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setNeedItem(String needItem) {
		this.needItem = needItem;
	}

	public void setNeedItemCount(int needItemCount) {
		this.needItemCount = needItemCount;
	}

	public void setRefreshGold(int refreshGold) {
		this.refreshGold = refreshGold;
	}

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}

	public void setTurnNeedGold(int turnNeedGold) {
		this.turnNeedGold = turnNeedGold;
	}

	public void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}
}
