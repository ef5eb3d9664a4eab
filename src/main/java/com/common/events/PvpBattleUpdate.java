/*
 * Event carrying an int battleId, a long battleTime and a troopConfigEnd flag, each with a plain
 * getter and setter. Fields left unset read as zero or false, so a receiver cannot tell an unset
 * battleId from a real zero.
 */
package com.common.events;

public class PvpBattleUpdate {
	private int battleId;
	private long battleTime;
	private boolean troopConfigEnd;

	public int getBattleId() {
		return battleId;
	}

	public long getBattleTime() {
		return battleTime;
	}

	public boolean getTroopConfigEnd() {
		return troopConfigEnd;
	}

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	public void setBattleTime(long battleTime) {
		this.battleTime = battleTime;
	}

	public void setTroopConfigEnd(boolean troopConfigEnd) {
		this.troopConfigEnd = troopConfigEnd;
	}
}
