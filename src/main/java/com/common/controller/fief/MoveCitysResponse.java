/*
 * Carries an array of simple city beans, kept by reference and null until set.
 */
package com.common.controller.fief;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class MoveCitysResponse extends ControllerResponse {
	private SimpleCityBean[] citys;

	public SimpleCityBean[] getCitys() {
		return citys;
	}

	public void setCitys(SimpleCityBean[] citys) {
		this.citys = citys;
	}
}
