/*
 * Coordinates and cost are fixed at construction; only the parent link can change afterwards, so
 * points can be relinked into a different chain without creating new ones.
 */
package com.util.search;

/**
 * 寻路中的一点及到达它的代价
 */
public class RoadPoint {
	private int x;
	private int y;
	private int value;
	private RoadPoint parent;

	public RoadPoint(int x, int y, int value) {
		this.x = x;
		this.y = y;
		this.value = value;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getValue() {
		return value;
	}

	public RoadPoint getParent() {
		return parent;
	}

	public void setParent(RoadPoint parent) {
		this.parent = parent;
	}
}
