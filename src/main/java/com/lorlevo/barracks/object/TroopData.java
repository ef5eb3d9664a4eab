/*
 * Mutable holder for one kind of troop: its training time and its copper, food and population
 * cost, the barracks type and level it needs, and its combat stats. The constructor fills every
 * field from the argument of the same name, and each field has a getter and a setter. Nothing here
 * checks ranges or derives one value from another, so zero or negative values pass through
 * unchanged.
 */
package com.lorlevo.barracks.object;

public class TroopData {

	
	private int troopId;  // 兵种ID
	private int type;    // 兵种类型
	private int troopLevel;  // 兵种等级
	private int time;  // 训练时间
	private int copper;  // 训练消耗的铜钱
	private int food;  // 训练消耗的粮食
	private int population; // 训练消耗的人口
	private int buildingType; // 兵营类型ID
	private int buildingLevel; // 兵营等级
	private int attack; // 部队攻击力
	private int attackSpeed; // 攻击速度
	private int defend; // 部队防御力
	private int hp; // 部队生命值
	private int moveSpeed; // 移动速度
	
	/**
	 * All fourteen parameters are ints, so swapping two of them still compiles. Callers must keep
	 * this exact order: id, type, level, time, copper, food, population, building type, building
	 * level, attack, attack speed, defend, hp, move speed.
	 */
	public TroopData(int troopId,int type,int troopLevel,int time,int copper,int food,int population,
			int buildingType,int buildingLevel,int attack,int attackSpeed,int defend,
			int hp,int moveSpeed){
		this.troopId = troopId;
		this.type = type;
		this.troopLevel = troopLevel;
		this.time = time;
		this.copper = copper;
		this.food = food;
		this.population = population;
		this.buildingType = buildingType;
		this.buildingLevel = buildingLevel;
		this.attack = attack;
		this.attackSpeed = attackSpeed;
		this.defend = defend;
		this.hp = hp;
		this.moveSpeed = moveSpeed;
	}
	
	public int getAttack() {
		return attack;
	}
	public int getAttackSpeed() {
		return attackSpeed;
	}
	public int getBuildingLevel() {
		return buildingLevel;
	}
	public int getBuildingType() {
		return buildingType;
	}
	public int getCopper() {
		return copper;
	}
	public int getDefend() {
		return defend;
	}
	public int getFood() {
		return food;
	}
	public int getHp() {
		return hp;
	}
	public int getMoveSpeed() {
		return moveSpeed;
	}
	public int getPopulation() {
		return population;
	}
	public int getTime() {
		return time;
	}
	public int getTroopId() {
		return troopId;
	}
	public int getTroopLevel() {
		return troopLevel;
	}
	public int getType() {
		return type;
	}

	/**
	 * Setters take any int without checks, so a later change to one stat never updates any other
	 * field.
	 */
	public void setAttack(int attack) {
		this.attack = attack;
	}
	public void setAttackSpeed(int attackSpeed) {
		this.attackSpeed = attackSpeed;
	}
	public void setBuildingLevel(int buildingLevel) {
		this.buildingLevel = buildingLevel;
	}
	public void setBuildingType(int buildingType) {
		this.buildingType = buildingType;
	}
	public void setCopper(int copper) {
		this.copper = copper;
	}
	public void setDefend(int defend) {
		this.defend = defend;
	}
	public void setFood(int food) {
		this.food = food;
	}
	public void setHp(int hp) {
		this.hp = hp;
	}
	public void setMoveSpeed(int moveSpeed) {
		this.moveSpeed = moveSpeed;
	}
	public void setPopulation(int population) {
		this.population = population;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}
	public void setTroopLevel(int troopLevel) {
		this.troopLevel = troopLevel;
	}
	public void setType(int type) {
		this.type = type;
	}

	
	
}
