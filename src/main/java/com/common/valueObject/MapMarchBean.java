/*
 * Describes one march shown on the map: its id and type, start and target coordinates, start and
 * end times as longs, and the first hero's name, each stored as set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MapMarchBeanReader.
 */
public class MapMarchBean {
	/**
	 * No check keeps endTime at or after startTime; a duration, such as endTime 5000 minus
	 * startTime 2000 giving 3000, must be computed by the caller.
	 */
	private long endTime;
	private int id;
	/**
	 * The target and start coordinates are four separate ints with no range check.
	 */
	private int targetX;
	private int targetY;
	private int startX;
	private int startY;
	private int type;
	private long startTime;
	private String firstHeroName;

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTargetX() {
		return targetX;
	}

	public void setTargetX(int targetX) {
		this.targetX = targetX;
	}

	public int getTargetY() {
		return targetY;
	}

	public void setTargetY(int targetY) {
		this.targetY = targetY;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getFirstHeroName() {
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName) {
		this.firstHeroName = firstHeroName;
	}
}
