package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CityDropReader.
 */
public class CityDrop {
	private int type;
	private DropResult drop;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public DropResult getDrop() {
		return drop;
	}

	public void setDrop(DropResult drop) {
		this.drop = drop;
	}
}
