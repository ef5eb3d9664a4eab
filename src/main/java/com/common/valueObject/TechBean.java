/*
 * Holds one tech entry with a level, a type, a fief id and name, and a long finish value, all
 * through plain accessors.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TechBeanReader.
 */
public class TechBean {
	private int level;
	private int type;
	/**
	 * fiefId and fiefName are set separately and are not kept in step.
	 */
	private int fiefId;
	/**
	 * Declared long so values past int range fit; no unit or clock is tied to it here.
	 */
	private long finishTime;
	private String fiefName;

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

	public int getFiefId() {
		return fiefId;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public String getFiefName() {
		return fiefName;
	}

	public void setFiefName(String fiefName) {
		this.fiefName = fiefName;
	}
}
