/*
 * Holds one shop slot as independent fields with plain accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ShopItemReader.
 */
public class ShopItem {
	private int gold;
	private int position;
	/**
	 * Both itemId and equipId are kept, and the class does not enforce that just one of them is
	 * set.
	 */
	private String itemId;
	private String equipId;
	private int label;
	/**
	 * useSilver and gold are stored independently, and no getter picks between them.
	 */
	private boolean useSilver;
	private int id;

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public boolean isUseSilver() {
		return useSilver;
	}

	public void setUseSilver(boolean useSilver) {
		this.useSilver = useSilver;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
