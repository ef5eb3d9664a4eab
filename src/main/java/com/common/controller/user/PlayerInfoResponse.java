/*
 * Holds a player's info bean in a controller response; getBean returns null until setBean is
 * called.
 */
package com.common.controller.user;

import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class PlayerInfoResponse extends ControllerResponse {
	private PlayerInfoBean bean;

	public PlayerInfoBean getBean() {
		return bean;
	}

	public void setBean(PlayerInfoBean bean) {
		this.bean = bean;
	}
}
