/*
 * Describes one mall entry: its id, mall type and sort, gold and copper prices, an equipId and an
 * itemId, and two KeyValueBean arrays listing needed items and equips.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MallItemBeanReader.
 */
public class MallItemBean {
	private int mallType;
	private int sort;
	/**
	 * Both arrays are stored as passed and returned as the same reference, so editing an element
	 * after setNeedItems or setNeedEquips changes this bean; each stays null until set.
	 */
	private KeyValueBean[] needItems;
	private KeyValueBean[] needEquips;
	private int copper;
	private int gold;
	/**
	 * equipId and itemId are independent; the setters allow both or neither to be set.
	 */
	private String equipId;
	private String itemId;
	private int id;

	public int getMallType() {
		return mallType;
	}

	public void setMallType(int mallType) {
		this.mallType = mallType;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public KeyValueBean[] getNeedItems() {
		return needItems;
	}

	public void setNeedItems(KeyValueBean[] needItems) {
		this.needItems = needItems;
	}

	public KeyValueBean[] getNeedEquips() {
		return needEquips;
	}

	public void setNeedEquips(KeyValueBean[] needEquips) {
		this.needEquips = needEquips;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
