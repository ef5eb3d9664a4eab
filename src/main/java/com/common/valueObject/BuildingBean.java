/*
 * Holds one building's state: level, a status code, a finish time, a type code, a slot position
 * and x/y coordinates. No rule here links status to finishTime.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BuildingBeanReader.
 */
public class BuildingBean {
	private int level;
	private int status;
	/**
	 * A long, unlike the int fields, so large time values fit; it reads 0 when never set.
	 */
	private long finishTime;
	private int type;
	private int position;
	private int x;
	private int y;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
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
