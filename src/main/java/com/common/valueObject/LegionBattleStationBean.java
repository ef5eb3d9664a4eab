/*
 * Describes a legion battle station: two arrays of MarchHeroesBean for the attacking and defending
 * sides, the two legion names, an end time, an attack flag and a battle id. The arrays are kept by
 * reference, so each side's marches are shared with whoever passed them in.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionBattleStationBeanReader.
 */
public class LegionBattleStationBean {
	private MarchHeroesBean[] attackMarches;
	private MarchHeroesBean[] defendMarches;
	private long endTime;
	private String attackLegionName;
	private String defendLegionName;
	/**
	 * A flag separate from the two name fields; nothing here ties it to attackLegionName or
	 * defendLegionName. isAttack follows the bean is-prefix convention for booleans.
	 */
	private boolean attack;
	private int battleId;

	public MarchHeroesBean[] getAttackMarches() {
		return attackMarches;
	}

	public void setAttackMarches(MarchHeroesBean[] attackMarches) {
		this.attackMarches = attackMarches;
	}

	public MarchHeroesBean[] getDefendMarches() {
		return defendMarches;
	}

	public void setDefendMarches(MarchHeroesBean[] defendMarches) {
		this.defendMarches = defendMarches;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getAttackLegionName() {
		return attackLegionName;
	}

	public void setAttackLegionName(String attackLegionName) {
		this.attackLegionName = attackLegionName;
	}

	public String getDefendLegionName() {
		return defendLegionName;
	}

	public void setDefendLegionName(String defendLegionName) {
		this.defendLegionName = defendLegionName;
	}

	public boolean isAttack() {
		return attack;
	}

	public void setAttack(boolean attack) {
		this.attack = attack;
	}

	public int getBattleId() {
		return battleId;
	}

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}
}
