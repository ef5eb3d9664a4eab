/*
 * Holds the rewards granted by opening a chest: amounts of copper, food, gold, honor, prestige and
 * silver, arrays of equips and items, and one hero. It adds only fields with getters and setters
 * to ControllerResponse, so whatever builds the response decides what is filled. Fields never set
 * read as 0 for the amounts and null for the arrays and hero.
 */
package com.common.controller.item;

import com.common.valueObject.HeroBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

/**
 * 打开宝箱的奖励
 */
public class OpenChestResponse extends ControllerResponse {
	private int copper;
	/**
	 * Equips are KeyValueBean pairs rather than a dedicated type; what the key and value hold is
	 * decided by the code that fills them.
	 */
	private KeyValueBean[] equips;
	private int food;
	private int gold;
	private HeroBean hero;
	private int honor;
	private PlayerItem[] items;
	private int prestige;
	private int silver;

	public int getCopper() {
		return copper;
	}

	public KeyValueBean[] getEquips() {
		return equips;
	}

	public int getFood() {
		return food;
	}

	public int getGold() {
		return gold;
	}

	public HeroBean getHero() {
		return hero;
	}

	public int getHonor() {
		return honor;
	}

	public PlayerItem[] getItems() {
		return items;
	}

	public int getPrestige() {
		return prestige;
	}

	public int getSilver() {
		return silver;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setEquips(KeyValueBean[] equips) {
		this.equips = equips;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setHero(HeroBean hero) {
		this.hero = hero;
	}

	public void setHonor(int honor) {
		this.honor = honor;
	}

	public void setItems(PlayerItem[] items) {
		this.items = items;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}

	public void setSilver(int silver) {
		this.silver = silver;
	}

}
