/*
 * Carries an array of player info beans for applyers, stored by reference and null until set.
 */
package com.common.controller.legion;

import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class LegionApplysResponse extends ControllerResponse {
	private PlayerInfoBean[] applyers;

	public PlayerInfoBean[] getApplyers() {
		return applyers;
	}

	public void setApplyers(PlayerInfoBean[] applyers) {
		this.applyers = applyers;
	}
}
