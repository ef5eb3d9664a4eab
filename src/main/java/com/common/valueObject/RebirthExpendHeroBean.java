package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RebirthExpendHeroBeanReader.
 */
public class RebirthExpendHeroBean {
	private int count;
	private int heroCount;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getHeroCount() {
		return heroCount;
	}

	public void setHeroCount(int heroCount) {
		this.heroCount = heroCount;
	}
}
