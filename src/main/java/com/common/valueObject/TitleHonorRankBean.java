/*
 * Holds one ranking row of a position, a name and an honor count; values are stored as given with
 * no checks, so an unfilled name stays null.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TitleHonorRankBeanReader.
 */
public class TitleHonorRankBean {
	private int rank;
	private String name;
	private int honor;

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

	public int getHonor() {
		return honor;
	}

	public void setHonor(int honor) {
		this.honor = honor;
	}
}
