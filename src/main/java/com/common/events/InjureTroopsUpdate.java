/*
 * Event carrying an int fiefId and an array of PlayerTroop. The setter stores the caller's array
 * reference and the getter returns it unchanged, so later changes to the array are shared.
 */
package com.common.events;

import com.common.valueObject.PlayerTroop;

public class InjureTroopsUpdate {
	private int fiefId;
	private PlayerTroop[] playerTroops;

	public int getFiefId() {
		return fiefId;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}
}
