/*
 * Holds the result id, a rate and the PlayerItem array needed for one equipment change; EquipBean
 * carries it as changeBean.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by EquipChangeBeanReader.
 */
public class EquipChangeBean {
	private String afterChangeId;
	private int rate;
	/**
	 * Stored by reference and null until set.
	 */
	private PlayerItem[] needItems;

	public String getAfterChangeId() {
		return afterChangeId;
	}

	public void setAfterChangeId(String afterChangeId) {
		this.afterChangeId = afterChangeId;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public PlayerItem[] getNeedItems() {
		return needItems;
	}

	public void setNeedItems(PlayerItem[] needItems) {
		this.needItems = needItems;
	}
}
