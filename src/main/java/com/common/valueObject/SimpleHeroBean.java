/*
 * Holds a short hero summary of name, level, jobTroop, troopId and troopCount with plain
 * accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SimpleHeroBeanReader.
 */
public class SimpleHeroBean {
	private String name;
	private int level;
	private int jobTroop;
	/**
	 * troopId and jobTroop are separate ints, and nothing here checks that they match. A
	 * troopCount of 0 is both the default and a storable value.
	 */
	private int troopId;
	private int troopCount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getJobTroop() {
		return jobTroop;
	}

	public void setJobTroop(int jobTroop) {
		this.jobTroop = jobTroop;
	}

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public int getTroopCount() {
		return troopCount;
	}

	public void setTroopCount(int troopCount) {
		this.troopCount = troopCount;
	}
}
