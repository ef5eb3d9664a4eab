/*
 * Carries an array of hero beans, which stays null until its setter runs.
 */
package com.common.controller.hero;

import com.common.valueObject.HeroBean;

import framework.server.game.ControllerResponse;

public class HeroListResponse extends ControllerResponse {
	private HeroBean[] heros;

	public void setHeros(HeroBean[] heros) {
		this.heros = heros;
	}
}
