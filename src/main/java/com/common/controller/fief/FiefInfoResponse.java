/*
 * Carries an array of fief info beans, stored by reference and null until set.
 */
package com.common.controller.fief;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

public class FiefInfoResponse extends ControllerResponse {
	private FiefInfoBean[] beans;

	public FiefInfoBean[] getBeans() {
		return beans;
	}

	public void setBeans(FiefInfoBean[] beans) {
		this.beans = beans;
	}
}
