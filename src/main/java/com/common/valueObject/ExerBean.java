/*
 * Describes one exer entry: its id, a name, a mission name and the DropResult it yields.
 * ExerDataBean holds an array of these.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ExerBeanReader.
 */
public class ExerBean {
	private String name;
	private String missionName;
	/**
	 * A nested reference that stays null until set.
	 */
	private DropResult drop;
	private int exerId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMissionName() {
		return missionName;
	}

	public void setMissionName(String missionName) {
		this.missionName = missionName;
	}

	public DropResult getDrop() {
		return drop;
	}

	public void setDrop(DropResult drop) {
		this.drop = drop;
	}

	public int getExerId() {
		return exerId;
	}

	public void setExerId(int exerId) {
		this.exerId = exerId;
	}
}
