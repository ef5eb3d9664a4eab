/*
 * Holds one row of building numbers for a type and level: an effect number, a cd value, and food
 * and copper amounts. Unlike BuildingBean, it keeps no position or status.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BuildingDataBeanReader.
 */
public class BuildingDataBean {
	private int effectNumber;
	private int cd;
	private int food;
	private int copper;
	/**
	 * level and type together say which row this is; no uniqueness is checked here.
	 */
	private int level;
	private int type;

	public int getEffectNumber() {
		return effectNumber;
	}

	public void setEffectNumber(int effectNumber) {
		this.effectNumber = effectNumber;
	}

	public int getCd() {
		return cd;
	}

	public void setCd(int cd) {
		this.cd = cd;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
