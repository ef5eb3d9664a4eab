/*
 * Carries one nation's summary: name, id, description, flag and king name strings, population,
 * current and maximum city counts, an announcement, a current position out of a total nation
 * count, daily copper and food as longs, stored copper and food as ints, and a rate. Each value is
 * stored as given, and no field is derived or checked.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by NationBeanReader.
 */
public class NationBean {
	private String name;
	private int currCityCount;
	private int nationId;
	private String desc;
	private String flag;
	private String kingName;
	private int population;
	private String announcement;
	/**
	 * currPosition is not checked against totalNationCount, so a position of 8 with a total of 5
	 * is accepted.
	 */
	private int currPosition;
	private int totalNationCount;
	/**
	 * dayCopper and dayFood are long while copper and food are int, so copying a daily value into
	 * an int field needs a cast, which truncates anything above 2,147,483,647.
	 */
	private long dayCopper;
	private long dayFood;
	private int copper;
	private int food;
	/**
	 * maxCityCount is stored apart from currCityCount, with no bound between them.
	 */
	private int maxCityCount;
	private int rate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCurrCityCount() {
		return currCityCount;
	}

	public void setCurrCityCount(int currCityCount) {
		this.currCityCount = currCityCount;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getKingName() {
		return kingName;
	}

	public void setKingName(String kingName) {
		this.kingName = kingName;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public int getCurrPosition() {
		return currPosition;
	}

	public void setCurrPosition(int currPosition) {
		this.currPosition = currPosition;
	}

	public int getTotalNationCount() {
		return totalNationCount;
	}

	public void setTotalNationCount(int totalNationCount) {
		this.totalNationCount = totalNationCount;
	}

	public long getDayCopper() {
		return dayCopper;
	}

	public void setDayCopper(long dayCopper) {
		this.dayCopper = dayCopper;
	}

	public long getDayFood() {
		return dayFood;
	}

	public void setDayFood(long dayFood) {
		this.dayFood = dayFood;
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

	public int getMaxCityCount() {
		return maxCityCount;
	}

	public void setMaxCityCount(int maxCityCount) {
		this.maxCityCount = maxCityCount;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}
}
