/*
 * Holds one field entry: a distance, a type and x and y coordinates.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SimpleFieldBeanReader.
 */
public class SimpleFieldBean {
	/**
	 * Stored as given, not computed from x and y; the bean keeps no origin from which it could be
	 * derived.
	 */
	private int distance;
	private int type;
	private int x;
	private int y;

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
