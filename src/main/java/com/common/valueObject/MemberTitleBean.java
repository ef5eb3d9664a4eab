/*
 * Holds a titleId with a current and a maximum count, each a plain int, with no check that
 * currCount stays at or below maxCount.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MemberTitleBeanReader.
 */
public class MemberTitleBean {
	private int currCount;
	private int maxCount;
	private int titleId;

	public int getCurrCount() {
		return currCount;
	}

	public void setCurrCount(int currCount) {
		this.currCount = currCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getTitleId() {
		return titleId;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}
}
