/*
 * A snapshot of resource counters as twelve independent ints. Each getter and setter does nothing
 * but read or overwrite its field, and no totals, rates or caps are computed.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ResourceBeanReader.
 */
public class ResourceBean {
	/**
	 * food, gold, copper and silver are plain stores, so a negative value passed to a setter is
	 * kept.
	 */
	private int food;
	private int gold;
	private int copper;
	private int silver;
	/**
	 * dayCopper and dayFood are separate fields from hourCopper and hourFood, and nothing derives
	 * one from the other. A caller expecting dayFood to equal 24 times hourFood cannot rely on
	 * this class for that.
	 */
	private int dayCopper;
	private int dayFood;
	/**
	 * usedPeople is not checked against maxPeople. With maxPeople 100, usedPeople 120 is stored
	 * unchanged, and a free count computed as maxPeople minus usedPeople would come out as -20.
	 */
	private int maxPeople;
	private int usedPeople;
	/**
	 * A stored value only, like the rest; setting it does not change food or copper.
	 */
	private int copperCurrBuy;
	private int foodCurrBuy;
	private int hourFood;
	private int hourCopper;

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getSilver() {
		return silver;
	}

	public void setSilver(int silver) {
		this.silver = silver;
	}

	public int getDayCopper() {
		return dayCopper;
	}

	public void setDayCopper(int dayCopper) {
		this.dayCopper = dayCopper;
	}

	public int getDayFood() {
		return dayFood;
	}

	public void setDayFood(int dayFood) {
		this.dayFood = dayFood;
	}

	public int getMaxPeople() {
		return maxPeople;
	}

	public void setMaxPeople(int maxPeople) {
		this.maxPeople = maxPeople;
	}

	public int getUsedPeople() {
		return usedPeople;
	}

	public void setUsedPeople(int usedPeople) {
		this.usedPeople = usedPeople;
	}

	public int getCopperCurrBuy() {
		return copperCurrBuy;
	}

	public void setCopperCurrBuy(int copperCurrBuy) {
		this.copperCurrBuy = copperCurrBuy;
	}

	public int getFoodCurrBuy() {
		return foodCurrBuy;
	}

	public void setFoodCurrBuy(int foodCurrBuy) {
		this.foodCurrBuy = foodCurrBuy;
	}

	public int getHourFood() {
		return hourFood;
	}

	public void setHourFood(int hourFood) {
		this.hourFood = hourFood;
	}

	public int getHourCopper() {
		return hourCopper;
	}

	public void setHourCopper(int hourCopper) {
		this.hourCopper = hourCopper;
	}
}
