/*
 * Wraps an array of SimpleHeroBean as a controller reply, and the field stays null until setHeros
 * is called.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleHeroBean;

import framework.server.game.ControllerResponse;

public class SimpleHerosResponse extends ControllerResponse {
	private SimpleHeroBean[] heros;

	public SimpleHeroBean[] getHeros() {
		return heros;
	}

	public void setHeros(SimpleHeroBean[] heros) {
		this.heros = heros;
	}
}
