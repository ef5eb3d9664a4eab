/*
 * Reply describing resource purchase state. It holds the copper and food bought so far and their
 * caps as longs, plus four int values. The class only stores these values and does not compare
 * current amounts with their maximums. Fields that are never set read as 0.
 */
package com.common.controller.resource;

import framework.server.game.ControllerResponse;

public class ResourceInfoResponse extends ControllerResponse {
	private long copperBuyMax;
	private long copperCurrBuy;
	private int copperTenFood;
	private long foodBuyMax;
	private long foodCurrBuy;
	private int foodTenCopper;
	private int perGoldCopper;
	private int perGoldFood;

	public void setCopperBuyMax(long copperBuyMax) {
		this.copperBuyMax = copperBuyMax;
	}

	public void setCopperCurrBuy(long copperCurrBuy) {
		this.copperCurrBuy = copperCurrBuy;
	}

	public void setCopperTenFood(int copperTenFood) {
		this.copperTenFood = copperTenFood;
	}

	public void setFoodBuyMax(long foodBuyMax) {
		this.foodBuyMax = foodBuyMax;
	}

	public void setFoodCurrBuy(long foodCurrBuy) {
		this.foodCurrBuy = foodCurrBuy;
	}

	public void setFoodTenCopper(int foodTenCopper) {
		this.foodTenCopper = foodTenCopper;
	}

	public void setPerGoldCopper(int perGoldCopper) {
		this.perGoldCopper = perGoldCopper;
	}

	public void setPerGoldFood(int perGoldFood) {
		this.perGoldFood = perGoldFood;
	}
}
