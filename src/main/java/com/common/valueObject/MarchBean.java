/*
 * Describes one march: id, type, first hero's name, a BattleTargetBean target, a SimpleHeroBean
 * array, a FiefInfoBean start and an end time. The nested objects and the array are held by
 * reference and are null until set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MarchBeanReader.
 */
public class MarchBean {
	private int id;
	private int type;
	/**
	 * Stored separately from heroes; nothing here keeps it equal to the name of the first array
	 * element.
	 */
	private String firstHeroName;
	private BattleTargetBean target;
	private SimpleHeroBean[] heroes;
	private FiefInfoBean startFief;
	/**
	 * A long end time that the setter accepts with any value.
	 */
	private long endTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFirstHeroName() {
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName) {
		this.firstHeroName = firstHeroName;
	}

	public BattleTargetBean getTarget() {
		return target;
	}

	public void setTarget(BattleTargetBean target) {
		this.target = target;
	}

	public SimpleHeroBean[] getHeroes() {
		return heroes;
	}

	public void setHeroes(SimpleHeroBean[] heroes) {
		this.heroes = heroes;
	}

	public FiefInfoBean getStartFief() {
		return startFief;
	}

	public void setStartFief(FiefInfoBean startFief) {
		this.startFief = startFief;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
