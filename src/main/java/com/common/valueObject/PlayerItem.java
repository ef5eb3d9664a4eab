package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerItemReader.
 */
public class PlayerItem {
	private String itemId;
	private int count;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
