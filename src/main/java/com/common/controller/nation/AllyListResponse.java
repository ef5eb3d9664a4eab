/*
 * Carries an array of NationBean for an ally list reply; the setter keeps the given array itself,
 * so later changes to it show through.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class AllyListResponse extends ControllerResponse {
	private NationBean[] nationBeans;

	public NationBean[] getNationBeans() {
		return nationBeans;
	}

	public void setNationBeans(NationBean[] nationBeans) {
		this.nationBeans = nationBeans;
	}
}
