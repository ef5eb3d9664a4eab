/*
 * Carries an array of fief info beans, which stays null until its setter runs.
 */
package com.common.controller.map;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

public class FiefsResponse extends ControllerResponse {
	private FiefInfoBean[] fiefs;

	public void setFiefs(FiefInfoBean[] fiefs) {
		this.fiefs = fiefs;
	}
}
