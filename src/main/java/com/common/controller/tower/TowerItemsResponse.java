/*
 * Wraps an array of TowerItem as a controller reply; getTowerItems returns null until an array is
 * set.
 */
package com.common.controller.tower;

import com.common.valueObject.TowerItem;

import framework.server.game.ControllerResponse;

public class TowerItemsResponse extends ControllerResponse {
	private TowerItem[] towerItems;

	public TowerItem[] getTowerItems() {
		return towerItems;
	}

	public void setTowerItems(TowerItem[] towerItems) {
		this.towerItems = towerItems;
	}
}
