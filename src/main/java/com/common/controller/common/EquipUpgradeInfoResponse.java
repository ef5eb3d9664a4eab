/*
 * Carries upgrade records as plain strings; the array is stored by reference and is null until
 * set.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

public class EquipUpgradeInfoResponse extends ControllerResponse {
	private String[] equipUpgradeRecords;

	public String[] getEquipUpgradeRecords() {
		return equipUpgradeRecords;
	}

	public void setEquipUpgradeRecords(String[] equipUpgradeRecords) {
		this.equipUpgradeRecords = equipUpgradeRecords;
	}
}
