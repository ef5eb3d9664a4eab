/*
 * Holds one troop entry as thirteen int fields plus one long time field, all plain mutable state.
 * Setters store their arguments unchanged and getters return them, with no range checks, so a
 * field left unset reads as 0 and a negative value is kept as given.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TroopDataBeanReader.
 */
public class TroopDataBean {
	private int moveSpeed;
	private int type;
	private int attack;
	private int defend;
	private int hp;
	private int id;
	/**
	 * buildingLevel and buildingType are two independent ints; nothing here ties them to each
	 * other or to type and id.
	 */
	private int buildingLevel;
	private int buildingType;
	private int population;
	private int food;
	private int copper;
	private int soul;
	/**
	 * time is the only long field, so it can hold values beyond int range; a caller that stores it
	 * into an int narrows it and may lose the high bits.
	 */
	private long time;
	private int attackSpeed;

	public int getMoveSpeed() {
		return moveSpeed;
	}

	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public int getDefend() {
		return defend;
	}

	public void setDefend(int defend) {
		this.defend = defend;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBuildingLevel() {
		return buildingLevel;
	}

	public void setBuildingLevel(int buildingLevel) {
		this.buildingLevel = buildingLevel;
	}

	public int getBuildingType() {
		return buildingType;
	}

	public void setBuildingType(int buildingType) {
		this.buildingType = buildingType;
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getSoul() {
		return soul;
	}

	public void setSoul(int soul) {
		this.soul = soul;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getAttackSpeed() {
		return attackSpeed;
	}

	public void setAttackSpeed(int attackSpeed) {
		this.attackSpeed = attackSpeed;
	}
}
