/*
 * Carries whether the change succeeded; the flag is false until the setter runs.
 */
package com.common.controller.equip;

import framework.server.game.ControllerResponse;

public class EquipChangeResponse extends ControllerResponse {
	private boolean success;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
