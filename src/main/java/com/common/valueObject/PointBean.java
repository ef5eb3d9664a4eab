package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PointBeanReader.
 */
public class PointBean {
	private int x;
	private int y;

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
