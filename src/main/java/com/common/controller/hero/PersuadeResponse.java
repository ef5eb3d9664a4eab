/*
 * Holds two independent flags, result and flee, each false until set, so an unset response reads
 * as both false.
 */
package com.common.controller.hero;

import framework.server.game.ControllerResponse;

public class PersuadeResponse extends ControllerResponse {
	private boolean flee;
	private boolean result;

	public boolean getFlee() {
		return flee;
	}

	public boolean getResult() {
		return result;
	}

	public void setFlee(boolean flee) {
		this.flee = flee;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
