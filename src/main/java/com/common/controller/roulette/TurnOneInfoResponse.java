/*
 * Carries one int position as a reply in the roulette package; it reads 0 until it is set.
 */
package com.common.controller.roulette;

import framework.server.game.ControllerResponse;

public class TurnOneInfoResponse extends ControllerResponse {
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
