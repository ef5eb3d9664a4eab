/*
 * Holds one skill's id, troop id and three display strings with plain getters and setters;
 * PlayerSkillBean nests one of these.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SkillBeanReader.
 */
public class SkillBean {
	private int troopId;
	private String name;
	private String desc;
	/**
	 * desc and conDesc are separate Strings, each null until set, and neither is built from the
	 * other.
	 */
	private String conDesc;
	private int id;

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getConDesc() {
		return conDesc;
	}

	public void setConDesc(String conDesc) {
		this.conDesc = conDesc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
