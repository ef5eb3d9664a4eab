/*
 * Reports copper and food amounts, a count, and the copper and food added to the player. The
 * resource amounts are long and the count is an int. All five start at zero and are independent,
 * since none is derived from another. A setter must be called for each value the reader needs.
 */
package com.common.controller.city;

import framework.server.game.ControllerResponse;

public class LevyResponse extends ControllerResponse {
	private long copper;
	private int count;
	private long food;
	private long playerAddCopper;
	private long playerAddFood;

	public long getCopper() {
		return copper;
	}

	public int getCount() {
		return count;
	}

	public long getFood() {
		return food;
	}

	public long getPlayerAddCopper() {
		return playerAddCopper;
	}

	public long getPlayerAddFood() {
		return playerAddFood;
	}

	public void setCopper(long copper) {
		this.copper = copper;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setFood(long food) {
		this.food = food;
	}

	public void setPlayerAddCopper(long playerAddCopper) {
		this.playerAddCopper = playerAddCopper;
	}

	public void setPlayerAddFood(long playerAddFood) {
		this.playerAddFood = playerAddFood;
	}
}
