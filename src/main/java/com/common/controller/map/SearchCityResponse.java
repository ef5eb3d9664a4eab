/*
 * Carries one SimpleCityBean as the payload of a city search reply, on top of whatever
 * ControllerResponse holds.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class SearchCityResponse extends ControllerResponse {
	private SimpleCityBean city;

	public SimpleCityBean getCity() {
		return city;
	}

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}
}
