/*
 * Carries a single legion bean, stored by reference and null until set.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBean;

import framework.server.game.ControllerResponse;

public class LegionResponse extends ControllerResponse {
	private LegionBean legion;

	public LegionBean getLegion() {
		return legion;
	}

	public void setLegion(LegionBean legion) {
		this.legion = legion;
	}
}
