package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ResourceDropReader.
 */
public class ResourceDrop {
	private int level;
	private int type;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
