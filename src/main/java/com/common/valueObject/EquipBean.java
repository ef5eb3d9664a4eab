/*
 * Describes one piece of equipment: name, part, a string id, six stat bonuses (attack, defend, hp,
 * intelli, power, manage), a required level, a description, an initial level and an optional
 * EquipChangeBean. The change bean in turn holds the id the equipment becomes, a rate and the
 * PlayerItem array needed. Both equipId here and afterChangeId there are Strings.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by EquipBeanReader.
 */
public class EquipBean {
	private String name;
	private int part;
	private String equipId;
	/**
	 * The six -Add fields are independent ints with no derived total, so a caller that needs a sum
	 * must add them itself.
	 */
	private int attackAdd;
	private int defendAdd;
	private int hpAdd;
	private int intelliAdd;
	private int powerAdd;
	private int manageAdd;
	private int requireLevel;
	private String desc;
	private int initLevel;
	/**
	 * Null unless set, so check for null before following its afterChangeId.
	 */
	private EquipChangeBean changeBean;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public int getAttackAdd() {
		return attackAdd;
	}

	public void setAttackAdd(int attackAdd) {
		this.attackAdd = attackAdd;
	}

	public int getDefendAdd() {
		return defendAdd;
	}

	public void setDefendAdd(int defendAdd) {
		this.defendAdd = defendAdd;
	}

	public int getHpAdd() {
		return hpAdd;
	}

	public void setHpAdd(int hpAdd) {
		this.hpAdd = hpAdd;
	}

	public int getIntelliAdd() {
		return intelliAdd;
	}

	public void setIntelliAdd(int intelliAdd) {
		this.intelliAdd = intelliAdd;
	}

	public int getPowerAdd() {
		return powerAdd;
	}

	public void setPowerAdd(int powerAdd) {
		this.powerAdd = powerAdd;
	}

	public int getManageAdd() {
		return manageAdd;
	}

	public void setManageAdd(int manageAdd) {
		this.manageAdd = manageAdd;
	}

	public int getRequireLevel() {
		return requireLevel;
	}

	public void setRequireLevel(int requireLevel) {
		this.requireLevel = requireLevel;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getInitLevel() {
		return initLevel;
	}

	public void setInitLevel(int initLevel) {
		this.initLevel = initLevel;
	}

	public EquipChangeBean getChangeBean() {
		return changeBean;
	}

	public void setChangeBean(EquipChangeBean changeBean) {
		this.changeBean = changeBean;
	}
}
