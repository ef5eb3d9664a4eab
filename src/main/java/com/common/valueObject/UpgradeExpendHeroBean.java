/*
 * Holds two int counts and two String item ids as plain mutable state. itemId and
 * failNotDownItemId are separate fields, each null until set, and nothing here requires either one
 * to be present.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by UpgradeExpendHeroBeanReader.
 */
public class UpgradeExpendHeroBean {
	private int count;
	private int heroCount;
	private String itemId;
	private String failNotDownItemId;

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

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getFailNotDownItemId() {
		return failNotDownItemId;
	}

	public void setFailNotDownItemId(String failNotDownItemId) {
		this.failNotDownItemId = failNotDownItemId;
	}
}
