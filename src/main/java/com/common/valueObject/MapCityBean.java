/*
 * Describes one city on the map: name, x and y position, city id, nation id, name and flag, city
 * type, current and maximum values for defends, fiefs, wall and road, stored food and copper, duke
 * and king names and levels, tax, a battle flag and the duke's legion name. Each field is stored
 * exactly as set, and no current value is checked against its maximum.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MapCityBeanReader.
 */
public class MapCityBean {
	private String cityName;
	/**
	 * x and y are ints with no range check, so negative coordinates are stored as given.
	 */
	private int x;
	private int y;
	private int cityId;
	private String nationName;
	private int nationId;
	private String nationFlag;
	private int cityType;
	/**
	 * currDefends may exceed maxDefends, since each setter stores any int; the same holds for
	 * cuffFiefs and maxFiefs, wall and maxWall, and road and maxRoad. A fill fraction such as 30
	 * of 120 must be computed by the caller.
	 */
	private int currDefends;
	private int maxDefends;
	private int maxFiefs;
	private int cuffFiefs;
	private int wall;
	private int maxWall;
	private int road;
	private int maxRoad;
	/**
	 * cityFood and cityCopper are ints, so they hold at most 2,147,483,647, unlike the long daily
	 * totals of NationBean.
	 */
	private int cityFood;
	private int cityCopper;
	private String dukeName;
	/**
	 * king holds a String while kingLevel holds an int; setting one leaves the other unchanged, as
	 * with dukeName and dukeLevel.
	 */
	private String king;
	private int kingLevel;
	private int dukeLevel;
	/**
	 * Plain int with no percentage or other range enforced.
	 */
	private int tax;
	/**
	 * Exposed through isHasBattle, so bean-style tools see the property as hasBattle.
	 */
	private boolean hasBattle;
	private String dukeLegionName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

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

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getNationName() {
		return nationName;
	}

	public void setNationName(String nationName) {
		this.nationName = nationName;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getNationFlag() {
		return nationFlag;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public int getCityType() {
		return cityType;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public int getCurrDefends() {
		return currDefends;
	}

	public void setCurrDefends(int currDefends) {
		this.currDefends = currDefends;
	}

	public int getMaxDefends() {
		return maxDefends;
	}

	public void setMaxDefends(int maxDefends) {
		this.maxDefends = maxDefends;
	}

	public int getMaxFiefs() {
		return maxFiefs;
	}

	public void setMaxFiefs(int maxFiefs) {
		this.maxFiefs = maxFiefs;
	}

	public int getCuffFiefs() {
		return cuffFiefs;
	}

	public void setCuffFiefs(int cuffFiefs) {
		this.cuffFiefs = cuffFiefs;
	}

	public int getWall() {
		return wall;
	}

	public void setWall(int wall) {
		this.wall = wall;
	}

	public int getMaxWall() {
		return maxWall;
	}

	public void setMaxWall(int maxWall) {
		this.maxWall = maxWall;
	}

	public int getRoad() {
		return road;
	}

	public void setRoad(int road) {
		this.road = road;
	}

	public int getMaxRoad() {
		return maxRoad;
	}

	public void setMaxRoad(int maxRoad) {
		this.maxRoad = maxRoad;
	}

	public int getCityFood() {
		return cityFood;
	}

	public void setCityFood(int cityFood) {
		this.cityFood = cityFood;
	}

	public int getCityCopper() {
		return cityCopper;
	}

	public void setCityCopper(int cityCopper) {
		this.cityCopper = cityCopper;
	}

	public String getDukeName() {
		return dukeName;
	}

	public void setDukeName(String dukeName) {
		this.dukeName = dukeName;
	}

	public String getKing() {
		return king;
	}

	public void setKing(String king) {
		this.king = king;
	}

	public int getKingLevel() {
		return kingLevel;
	}

	public void setKingLevel(int kingLevel) {
		this.kingLevel = kingLevel;
	}

	public int getDukeLevel() {
		return dukeLevel;
	}

	public void setDukeLevel(int dukeLevel) {
		this.dukeLevel = dukeLevel;
	}

	public int getTax() {
		return tax;
	}

	public void setTax(int tax) {
		this.tax = tax;
	}

	public boolean isHasBattle() {
		return hasBattle;
	}

	public void setHasBattle(boolean hasBattle) {
		this.hasBattle = hasBattle;
	}

	public String getDukeLegionName() {
		return dukeLegionName;
	}

	public void setDukeLegionName(String dukeLegionName) {
		this.dukeLegionName = dukeLegionName;
	}
}
