/*
 * Groups two lists of military entries, one of CityAttackMilitaryBean and one of
 * FiefPillageMilitaryBean, each held as an array reference that is null until set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionMilitaryBeanReader.
 */
public class LegionMilitaryBean {
	private CityAttackMilitaryBean[] cityAttack;
	private FiefPillageMilitaryBean[] fiefPillage;

	public CityAttackMilitaryBean[] getCityAttack() {
		return cityAttack;
	}

	public void setCityAttack(CityAttackMilitaryBean[] cityAttack) {
		this.cityAttack = cityAttack;
	}

	public FiefPillageMilitaryBean[] getFiefPillage() {
		return fiefPillage;
	}

	public void setFiefPillage(FiefPillageMilitaryBean[] fiefPillage) {
		this.fiefPillage = fiefPillage;
	}
}
