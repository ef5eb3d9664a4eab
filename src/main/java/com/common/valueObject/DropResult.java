/*
 * Bundles what a drop yields: PlayerItem and KeyValueBean arrays for items and equips, plus
 * copper, food, exp and prestige amounts. CityDrop and ExerBean both embed it.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by DropResultReader.
 */
public class DropResult {
	/**
	 * Both arrays are kept by reference and are null, not empty, when unset, so code that iterates
	 * over them must check for null first.
	 */
	private PlayerItem[] items;
	private KeyValueBean[] equips;
	private int copper;
	private int food;
	private int exp;
	private int prestige;

	public PlayerItem[] getItems() {
		return items;
	}

	public void setItems(PlayerItem[] items) {
		this.items = items;
	}

	public KeyValueBean[] getEquips() {
		return equips;
	}

	public void setEquips(KeyValueBean[] equips) {
		this.equips = equips;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
}
