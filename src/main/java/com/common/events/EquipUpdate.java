/*
 * Event pairing a PlayerEquipBean with an int updateType, the same bean-plus-update-type layout as
 * the station and march updates in this package.
 */
package com.common.events;

import com.common.valueObject.PlayerEquipBean;

public class EquipUpdate {
	private PlayerEquipBean playerEquip;
	private int updateType;

	public PlayerEquipBean getPlayerEquip() {
		return playerEquip;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setPlayerEquip(PlayerEquipBean playerEquip) {
		this.playerEquip = playerEquip;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
