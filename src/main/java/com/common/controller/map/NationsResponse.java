/*
 * Carries an array of nation beans, stored by reference and null until set.
 */
package com.common.controller.map;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class NationsResponse extends ControllerResponse {
	private NationBean[] nations;

	public NationBean[] getNations() {
		return nations;
	}

	public void setNations(NationBean[] nations) {
		this.nations = nations;
	}
}
