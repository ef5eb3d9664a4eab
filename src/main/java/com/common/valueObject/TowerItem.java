/*
 * Pairs an equipment id or item id and a count with the TowerNpc it came from; the setter keeps
 * the TowerNpc reference itself, so later changes to that object show through here.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TowerItemReader.
 */
public class TowerItem {
	private TowerNpc fromNpc;
	private String equipId;
	private String itemId;
	private int count;

	public TowerNpc getFromNpc() {
		return fromNpc;
	}

	public void setFromNpc(TowerNpc fromNpc) {
		this.fromNpc = fromNpc;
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

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
