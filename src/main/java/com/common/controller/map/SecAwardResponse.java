/*
 * Wraps an array of SecAwardBean as a controller reply, and setSecAwardBean stores the caller's
 * array reference directly.
 */
package com.common.controller.map;

import com.common.valueObject.SecAwardBean;

import framework.server.game.ControllerResponse;

public class SecAwardResponse extends ControllerResponse {
	private SecAwardBean[] secAwardBean;

	public void setSecAwardBean(SecAwardBean[] secAwardBean) {
		this.secAwardBean = secAwardBean;
	}
}
