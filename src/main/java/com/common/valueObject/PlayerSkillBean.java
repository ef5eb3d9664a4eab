/*
 * Pairs a nested SkillBean with a flag and an int array, all stored and returned without checks,
 * so unset fields read null or false.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerSkillBeanReader.
 */
public class PlayerSkillBean {
	private SkillBean skill;
	private boolean able;
	/**
	 * The array is shared, not copied, so editing the array returned by getHeroIds changes this
	 * bean's contents.
	 */
	private int[] heroIds;

	public SkillBean getSkill() {
		return skill;
	}

	public void setSkill(SkillBean skill) {
		this.skill = skill;
	}

	public boolean isAble() {
		return able;
	}

	public void setAble(boolean able) {
		this.able = able;
	}

	public int[] getHeroIds() {
		return heroIds;
	}

	public void setHeroIds(int[] heroIds) {
		this.heroIds = heroIds;
	}
}
