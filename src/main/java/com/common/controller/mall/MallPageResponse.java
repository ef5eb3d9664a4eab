/*
 * Carries an array of mall item beans, which stays null until its setter runs.
 */
package com.common.controller.mall;

import com.common.valueObject.MallItemBean;

import framework.server.game.ControllerResponse;

public class MallPageResponse extends ControllerResponse {
	private MallItemBean[] mallItems;

	public void setMallItems(MallItemBean[] mallItems) {
		this.mallItems = mallItems;
	}
}
