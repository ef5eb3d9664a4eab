/*
 * Holds one entry of index, type and level; SweepInfoBean carries these in an array.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SweepBeanReader.
 */
public class SweepBean {
	/**
	 * The index is stored as given, not taken from the entry's place in that array.
	 */
	private int index;
	private int type;
	private int level;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
