/*
 * Holds one equipment record as plain mutable state. Each private field has a getter that returns
 * it unchanged and a setter that overwrites it, with no checks, copying or derived values. Fields
 * that are never set keep Java defaults: unset ints read 0, maxLevel reads false, and equipId,
 * nextEquipId and depart read null. Callers may fill the fields in any order, since nothing ties
 * one field to another.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerEquipBeanReader.
 */
public class PlayerEquipBean {
	/**
	 * The six *Add ints and the six *Stren ints further down are separate fields, and no getter
	 * sums them. A caller wanting a total, such as powerAdd 5 plus powerStren 3 giving 8, must add
	 * them itself.
	 */
	private int powerAdd;
	private int intelliAdd;
	private int manageAdd;
	private int attackAdd;
	private int defendAdd;
	private int hpAdd;
	/**
	 * This numeric id is kept apart from the String equipId, and neither is derived from the
	 * other.
	 */
	private int id;
	private String equipId;
	private int level;
	private int heroId;
	private int quality;
	/**
	 * Stays null if never set; the getter hands back whatever the setter last stored.
	 */
	private String nextEquipId;
	private int flagLv;
	/**
	 * The nested bean is held by reference: the setter stores the given object and the getter
	 * returns that same object, so later changes to it show through this bean.
	 */
	private DepartEquipBean depart;
	private int attackStren;
	private int defendStren;
	private int powerStren;
	private int intelliStren;
	private int hpStren;
	private int manageStren;
	private int copper;
	private int itemCount;
	/**
	 * A stored flag, not computed from level. Setting level does not update it, so the two can
	 * disagree if only one is set.
	 */
	private boolean maxLevel;
	/**
	 * gold and copper are independent ints with no sign or range check, so a negative value is
	 * stored as given.
	 */
	private int gold;

	public int getPowerAdd() {
		return powerAdd;
	}

	public void setPowerAdd(int powerAdd) {
		this.powerAdd = powerAdd;
	}

	public int getIntelliAdd() {
		return intelliAdd;
	}

	public void setIntelliAdd(int intelliAdd) {
		this.intelliAdd = intelliAdd;
	}

	public int getManageAdd() {
		return manageAdd;
	}

	public void setManageAdd(int manageAdd) {
		this.manageAdd = manageAdd;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getHeroId() {
		return heroId;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getNextEquipId() {
		return nextEquipId;
	}

	public void setNextEquipId(String nextEquipId) {
		this.nextEquipId = nextEquipId;
	}

	public int getFlagLv() {
		return flagLv;
	}

	public void setFlagLv(int flagLv) {
		this.flagLv = flagLv;
	}

	public DepartEquipBean getDepart() {
		return depart;
	}

	public void setDepart(DepartEquipBean depart) {
		this.depart = depart;
	}

	public int getAttackStren() {
		return attackStren;
	}

	public void setAttackStren(int attackStren) {
		this.attackStren = attackStren;
	}

	public int getDefendStren() {
		return defendStren;
	}

	public void setDefendStren(int defendStren) {
		this.defendStren = defendStren;
	}

	public int getPowerStren() {
		return powerStren;
	}

	public void setPowerStren(int powerStren) {
		this.powerStren = powerStren;
	}

	public int getIntelliStren() {
		return intelliStren;
	}

	public void setIntelliStren(int intelliStren) {
		this.intelliStren = intelliStren;
	}

	public int getHpStren() {
		return hpStren;
	}

	public void setHpStren(int hpStren) {
		this.hpStren = hpStren;
	}

	public int getManageStren() {
		return manageStren;
	}

	public void setManageStren(int manageStren) {
		this.manageStren = manageStren;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public boolean isMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(boolean maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
}
