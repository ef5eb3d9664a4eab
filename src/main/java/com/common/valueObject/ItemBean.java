/*
 * Describes one item with a string itemId, name and desc, plus int gold, sort and bagType, each
 * stored and returned unchanged through its accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ItemBeanReader.
 */
public class ItemBean {
	private String itemId;
	private String name;
	private String desc;
	/**
	 * Plain int with no range check, so a negative gold value is stored as given; unset ints read
	 * 0.
	 */
	private int gold;
	private int sort;
	private int bagType;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getBagType() {
		return bagType;
	}

	public void setBagType(int bagType) {
		this.bagType = bagType;
	}
}
