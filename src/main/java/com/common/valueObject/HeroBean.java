/*
 * Carries one hero's data as a mutable bean: each private field has a plain getter and a setter
 * that overwrites it with no checks, so the fields can be filled in any order and read back
 * unchanged. Fields never set keep Java defaults: 0 for numbers, false for fullLv and null for
 * name and playerName. No field is computed from another; stats, bonuses, experience, counters and
 * times are all stored exactly as given.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by HeroBeanReader.
 */
public class HeroBean {
	private int growth;
	private int level;
	private int manage;
	/**
	 * Stored apart from manage and never added to it here. powerAdd and intelliAdd follow the same
	 * pattern beside power and intelli, so a caller that wants a combined figure must add the pair
	 * itself; for example, manage 50 with manageAdd 10 gives 60 only after that sum.
	 */
	private int manageAdd;
	private int power;
	private int intelli;
	private int id;
	private int troopId;
	private int fiefId;
	private int status;
	private int currTroop;
	/**
	 * The setter accepts any int, so a value above strengthMax or below zero is stored as given;
	 * no clamping happens in this class.
	 */
	private int strength;
	private int rebirthCount;
	private int quality;
	private int segmentCount;
	private int powerAdd;
	private int intelliAdd;
	private int wineCount;
	private int iconId;
	private String name;
	private int jobTroop;
	private int trainExpType;
	private int trianTimeType;
	/**
	 * This and the other long fields (currExp, needExp, nextMediateTime, lastRegainStrengthTime)
	 * can hold values beyond 2,147,483,647, which an int field would overflow.
	 */
	private long trainFinishTime;
	/**
	 * currExp is not kept below needExp; both are set independently, so any progress ratio such as
	 * 300 of 1000 must be computed and bounds-checked by the caller.
	 */
	private long currExp;
	private long needExp;
	private int loyalty;
	private long nextMediateTime;
	private int mediateCount;
	/**
	 * Null until setPlayerName is called, as with name; callers reading either string should
	 * handle null.
	 */
	private String playerName;
	private int rescueCount;
	private int strengthMax;
	private int remainPoint;
	/**
	 * Not derived from level or the experience fields; it stays false until setFullLv(true) is
	 * called.
	 */
	private boolean fullLv;
	private long lastRegainStrengthTime;

	public int getGrowth() {
		return growth;
	}

	public void setGrowth(int growth) {
		this.growth = growth;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getManage() {
		return manage;
	}

	public void setManage(int manage) {
		this.manage = manage;
	}

	public int getManageAdd() {
		return manageAdd;
	}

	public void setManageAdd(int manageAdd) {
		this.manageAdd = manageAdd;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getIntelli() {
		return intelli;
	}

	public void setIntelli(int intelli) {
		this.intelli = intelli;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTroopId() {
		return troopId;
	}

	public void setTroopId(int troopId) {
		this.troopId = troopId;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCurrTroop() {
		return currTroop;
	}

	public void setCurrTroop(int currTroop) {
		this.currTroop = currTroop;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public int getRebirthCount() {
		return rebirthCount;
	}

	public void setRebirthCount(int rebirthCount) {
		this.rebirthCount = rebirthCount;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getSegmentCount() {
		return segmentCount;
	}

	public void setSegmentCount(int segmentCount) {
		this.segmentCount = segmentCount;
	}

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

	public int getWineCount() {
		return wineCount;
	}

	public void setWineCount(int wineCount) {
		this.wineCount = wineCount;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getJobTroop() {
		return jobTroop;
	}

	public void setJobTroop(int jobTroop) {
		this.jobTroop = jobTroop;
	}

	public int getTrainExpType() {
		return trainExpType;
	}

	public void setTrainExpType(int trainExpType) {
		this.trainExpType = trainExpType;
	}

	public int getTrianTimeType() {
		return trianTimeType;
	}

	public void setTrianTimeType(int trianTimeType) {
		this.trianTimeType = trianTimeType;
	}

	public long getTrainFinishTime() {
		return trainFinishTime;
	}

	public void setTrainFinishTime(long trainFinishTime) {
		this.trainFinishTime = trainFinishTime;
	}

	public long getCurrExp() {
		return currExp;
	}

	public void setCurrExp(long currExp) {
		this.currExp = currExp;
	}

	public long getNeedExp() {
		return needExp;
	}

	public void setNeedExp(long needExp) {
		this.needExp = needExp;
	}

	public int getLoyalty() {
		return loyalty;
	}

	public void setLoyalty(int loyalty) {
		this.loyalty = loyalty;
	}

	public long getNextMediateTime() {
		return nextMediateTime;
	}

	public void setNextMediateTime(long nextMediateTime) {
		this.nextMediateTime = nextMediateTime;
	}

	public int getMediateCount() {
		return mediateCount;
	}

	public void setMediateCount(int mediateCount) {
		this.mediateCount = mediateCount;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getRescueCount() {
		return rescueCount;
	}

	public void setRescueCount(int rescueCount) {
		this.rescueCount = rescueCount;
	}

	public int getStrengthMax() {
		return strengthMax;
	}

	public void setStrengthMax(int strengthMax) {
		this.strengthMax = strengthMax;
	}

	public int getRemainPoint() {
		return remainPoint;
	}

	public void setRemainPoint(int remainPoint) {
		this.remainPoint = remainPoint;
	}

	/**
	 * This boolean property uses the is prefix, so bean-style tools map isFullLv and setFullLv to
	 * a property named fullLv.
	 */
	public boolean isFullLv() {
		return fullLv;
	}

	public void setFullLv(boolean fullLv) {
		this.fullLv = fullLv;
	}

	public long getLastRegainStrengthTime() {
		return lastRegainStrengthTime;
	}

	public void setLastRegainStrengthTime(long lastRegainStrengthTime) {
		this.lastRegainStrengthTime = lastRegainStrengthTime;
	}
}
