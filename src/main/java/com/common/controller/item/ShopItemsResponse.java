/*
 * Carries an array of shop items, stored by reference and null until set.
 */
package com.common.controller.item;

import com.common.valueObject.ShopItem;

import framework.server.game.ControllerResponse;

public class ShopItemsResponse extends ControllerResponse {
	private ShopItem[] shopItems;

	public ShopItem[] getShopItems() {
		return shopItems;
	}

	public void setShopItems(ShopItem[] shopItems) {
		this.shopItems = shopItems;
	}
}
