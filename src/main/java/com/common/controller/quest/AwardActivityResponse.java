/*
 * Reply after an activity award. It carries the ActivityBean list together with int amounts of
 * copper, exp, food, gold, honor, prestige and silver, plus items as PlayerItem and equips as
 * KeyValueBean pairs. Each amount defaults to 0, so a reward the controller never sets reads as 0
 * rather than as missing. The arrays default to null, so a reader must handle null as well as
 * empty.
 */
package com.common.controller.quest;

import com.common.valueObject.ActivityBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class AwardActivityResponse extends ControllerResponse {
	private ActivityBean[] activities;
	private int copper;
	/**
	 * Equips are sent as KeyValueBean entries rather than as a dedicated bean type.
	 */
	private KeyValueBean[] equips;
	private int exp;
	private int food;
	private int gold;
	private int honor;
	private PlayerItem[] items;
	private int prestige;
	private int silver;

	public ActivityBean[] getActivities() {
		return activities;
	}

	public int getCopper() {
		return copper;
	}

	public KeyValueBean[] getEquips() {
		return equips;
	}

	public int getExp() {
		return exp;
	}

	public int getFood() {
		return food;
	}

	public int getGold() {
		return gold;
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

	public void setActivities(ActivityBean[] activities) {
		this.activities = activities;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setEquips(KeyValueBean[] equips) {
		this.equips = equips;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setGold(int gold) {
		this.gold = gold;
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
