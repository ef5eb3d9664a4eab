/*
 * Event recording a battle outcome as the attackWin and secBattle flags plus an int cityType. The
 * class defines setters only.
 */
package com.common.events;

public class BattleStationResultUpdate {
	private boolean attackWin;
	private int cityType;
	private boolean secBattle;

	public void setAttackWin(boolean attackWin) {
		this.attackWin = attackWin;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public void setSecBattle(boolean secBattle) {
		this.secBattle = secBattle;
	}
}
