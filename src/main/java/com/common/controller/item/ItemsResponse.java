/*
 * Carries an array of item beans, which stays null until its setter runs.
 */
package com.common.controller.item;

import com.common.valueObject.ItemBean;

import framework.server.game.ControllerResponse;

public class ItemsResponse extends ControllerResponse {
	private ItemBean[] items;

	public void setItems(ItemBean[] items) {
		this.items = items;
	}
}
