/*
 * Holds one ranking row of a position, a name and a prestige count; values are stored as given
 * with no checks, so an unfilled name stays null.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TitlePrestigeRankBeanReader.
 */
public class TitlePrestigeRankBean {
	private int rank;
	private String name;
	private int prestige;

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
}
