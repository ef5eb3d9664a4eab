package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CancelBattleDataBeanReader.
 */
public class CancelBattleDataBean {
	private int needGold;
	private int dayLimitCount;

	public int getNeedGold() {
		return needGold;
	}

	public void setNeedGold(int needGold) {
		this.needGold = needGold;
	}

	public int getDayLimitCount() {
		return dayLimitCount;
	}

	public void setDayLimitCount(int dayLimitCount) {
		this.dayLimitCount = dayLimitCount;
	}
}
