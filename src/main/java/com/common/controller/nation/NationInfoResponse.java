/*
 * Wraps one NationBean as a controller reply, and getNation returns null until setNation has been
 * called.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;

import framework.server.game.ControllerResponse;

public class NationInfoResponse extends ControllerResponse {
	private NationBean nation;

	public NationBean getNation() {
		return nation;
	}

	public void setNation(NationBean nation) {
		this.nation = nation;
	}
}
