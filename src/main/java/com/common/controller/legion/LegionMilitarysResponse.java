/*
 * Carries one legion military bean; despite the plural names it holds a single object, not an
 * array, and is null until set.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionMilitaryBean;

import framework.server.game.ControllerResponse;

public class LegionMilitarysResponse extends ControllerResponse {
	private LegionMilitaryBean militaries;

	public LegionMilitaryBean getMilitaries() {
		return militaries;
	}

	public void setMilitaries(LegionMilitaryBean militaries) {
		this.militaries = militaries;
	}
}
