package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerTroopReader.
 */
public class PlayerTroop {
	private int troopId;
	private int count;

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
