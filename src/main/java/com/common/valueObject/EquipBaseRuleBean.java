/*
 * Holds one rule row for an equipment part and level: a rate, an items count, copper and gold
 * amounts and a success rate, all as plain ints.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by EquipBaseRuleBeanReader.
 */
public class EquipBaseRuleBean {
	private int part;
	private int level;
	/**
	 * rate and successRate are separate fields, each read and written on its own; no scale or
	 * range is enforced for either.
	 */
	private int rate;
	private int items;
	private int copper;
	private int gold;
	private int successRate;

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public int getItems() {
		return items;
	}

	public void setItems(int items) {
		this.items = items;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(int successRate) {
		this.successRate = successRate;
	}
}
