/*
 * Holds two arrays of MarchHeroesBean, one per side, stored and returned by reference without
 * copying. Either array reads null until its setter runs, and nothing checks that the two arrays
 * have the same length.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PvpBattleStationBeanReader.
 */
public class PvpBattleStationBean {
	private MarchHeroesBean[] attackMarches;
	private MarchHeroesBean[] defendMarches;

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
}
