/*
 * Carries a single int value, which stays zero until set.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

public class IntValueResponse extends ControllerResponse {
	private int intValue;

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}
}
