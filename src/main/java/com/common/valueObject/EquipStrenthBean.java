/*
 * Holds a level span from startLv to endLv together with a safeSuccessRate for that span.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by EquipStrenthBeanReader.
 */
public class EquipStrenthBean {
	private int startLv;
	/**
	 * No check keeps endLv at or above startLv, and both read 0 when unset.
	 */
	private int endLv;
	private int safeSuccessRate;

	public int getStartLv() {
		return startLv;
	}

	public void setStartLv(int startLv) {
		this.startLv = startLv;
	}

	public int getEndLv() {
		return endLv;
	}

	public void setEndLv(int endLv) {
		this.endLv = endLv;
	}

	public int getSafeSuccessRate() {
		return safeSuccessRate;
	}

	public void setSafeSuccessRate(int safeSuccessRate) {
		this.safeSuccessRate = safeSuccessRate;
	}
}
