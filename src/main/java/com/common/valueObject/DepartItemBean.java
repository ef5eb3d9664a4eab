/*
 * Names one item by a string and gives an itemMin and itemMax pair for it.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by DepartItemBeanReader.
 */
public class DepartItemBean {
	private String item;
	/**
	 * Nothing here checks that itemMin is at most itemMax.
	 */
	private int itemMin;
	private int itemMax;

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public int getItemMin() {
		return itemMin;
	}

	public void setItemMin(int itemMin) {
		this.itemMin = itemMin;
	}

	public int getItemMax() {
		return itemMax;
	}

	public void setItemMax(int itemMax) {
		this.itemMax = itemMax;
	}
}
