/*
 * Holds a count of seconds, which stays zero until set.
 */
package com.common.controller.battle;

import framework.server.game.ControllerResponse;

public class NeedTimeResponse extends ControllerResponse {
	private int seconds;

	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}
}
