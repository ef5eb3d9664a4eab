/*
 * Holds one nation ranking row with plain accessors. Its position field is named ranking, not rank
 * as in the other rank beans.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RankNationBeanReader.
 */
public class RankNationBean {
	private int ranking;
	private String name;
	private int cityCount;
	private int population;
	/**
	 * winCount and winRate are stored separately, and winRate is not recomputed when winCount
	 * changes.
	 */
	private int winCount;
	private int winRate;

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCityCount() {
		return cityCount;
	}

	public void setCityCount(int cityCount) {
		this.cityCount = cityCount;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public int getWinCount() {
		return winCount;
	}

	public void setWinCount(int winCount) {
		this.winCount = winCount;
	}

	public int getWinRate() {
		return winRate;
	}

	public void setWinRate(int winRate) {
		this.winRate = winRate;
	}
}
