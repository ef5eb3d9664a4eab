/*
 * Carries an array of march beans, stored by reference and null until the setter runs.
 */
package com.common.controller.battle;

import com.common.valueObject.MarchHeroesBean;

import framework.server.game.ControllerResponse;

public class MarchesResponse extends ControllerResponse {
	private MarchHeroesBean[] marches;

	public MarchHeroesBean[] getMarches() {
		return marches;
	}

	public void setMarches(MarchHeroesBean[] marches) {
		this.marches = marches;
	}
}
