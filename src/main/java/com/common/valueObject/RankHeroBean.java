/*
 * Holds one row of a hero ranking: the display strings heroName and playerName, the hero's rank
 * and level, and several int stats. All are set and read through plain accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RankHeroBeanReader.
 */
public class RankHeroBean {
	private int quality;
	/**
	 * Stored as supplied; setting rank on one bean does not reorder or renumber any other.
	 */
	private int rank;
	private int jobTroop;
	private String heroName;
	private int heroLv;
	private String playerName;
	/**
	 * growth, manage, power and intelli are independent ints, and no combined score is computed
	 * here. A caller that needs one must derive it.
	 */
	private int growth;
	private int manage;
	private int power;
	private int intelli;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getJobTroop() {
		return jobTroop;
	}

	public void setJobTroop(int jobTroop) {
		this.jobTroop = jobTroop;
	}

	public String getHeroName() {
		return heroName;
	}

	public void setHeroName(String heroName) {
		this.heroName = heroName;
	}

	public int getHeroLv() {
		return heroLv;
	}

	public void setHeroLv(int heroLv) {
		this.heroLv = heroLv;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getGrowth() {
		return growth;
	}

	public void setGrowth(int growth) {
		this.growth = growth;
	}

	public int getManage() {
		return manage;
	}

	public void setManage(int manage) {
		this.manage = manage;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getIntelli() {
		return intelli;
	}

	public void setIntelli(int intelli) {
		this.intelli = intelli;
	}
}
