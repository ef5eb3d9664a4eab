/*
 * Holds four ints as plain mutable state. successRate and addSuccessRate are stored as given with
 * no range check, so any bound on them, such as staying within a percentage scale, is up to the
 * writer and reader.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by UpgradeRuleBeanReader.
 */
public class UpgradeRuleBean {
	private int count;
	private int boostAtt;
	private int successRate;
	private int addSuccessRate;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getBoostAtt() {
		return boostAtt;
	}

	public void setBoostAtt(int boostAtt) {
		this.boostAtt = boostAtt;
	}

	public int getSuccessRate() {
		return successRate;
	}

	public void setSuccessRate(int successRate) {
		this.successRate = successRate;
	}

	public int getAddSuccessRate() {
		return addSuccessRate;
	}

	public void setAddSuccessRate(int addSuccessRate) {
		this.addSuccessRate = addSuccessRate;
	}
}
