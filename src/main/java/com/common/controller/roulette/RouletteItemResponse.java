/*
 * Wraps an array of RouletteItemBean, held in the rris field, as a controller reply; the field is
 * null until setRris runs.
 */
package com.common.controller.roulette;

import com.common.valueObject.RouletteItemBean;

import framework.server.game.ControllerResponse;

public class RouletteItemResponse extends ControllerResponse {
	private RouletteItemBean[] rris;

	public RouletteItemBean[] getRris() {
		return rris;
	}

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}
}
