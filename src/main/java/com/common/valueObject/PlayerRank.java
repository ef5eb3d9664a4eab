/*
 * Holds one rank row of three fields, rank, name and score, each with a plain getter and setter
 * and no ordering logic; unset values read 0 or null.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerRankReader.
 */
public class PlayerRank {
	private int rank;
	private String name;
	private int score;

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
