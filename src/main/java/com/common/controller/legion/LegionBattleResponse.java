/*
 * Describes one battle entry: its id, description, end time, legion name and battle beans, whether
 * apply is set, and what applying needs in copper, gold and items. Each value has its own setter
 * and none is derived from another, so a reader sees only what the sender filled in. Unset numbers
 * read zero, the flag reads false, and arrays and strings read null.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class LegionBattleResponse extends ControllerResponse {
	private boolean apply;
	/**
	 * Copper is held as a long while gold is an int, the same widths LevyResponse uses for its
	 * copper.
	 */
	private long applyNeedCopper;
	private int applyNeedGold;
	/**
	 * The items needed, as an array stored by reference and null until set.
	 */
	private PlayerItem[] applyNeedItems;
	private int battleId;
	private LegionBattleBean[] beans;
	private String desc;
	private long endTime;
	private String legionName;

	public boolean getApply() {
		return apply;
	}

	public long getApplyNeedCopper() {
		return applyNeedCopper;
	}

	public int getApplyNeedGold() {
		return applyNeedGold;
	}

	public PlayerItem[] getApplyNeedItems() {
		return applyNeedItems;
	}

	public LegionBattleBean[] getBeans() {
		return beans;
	}

	public String getDesc() {
		return desc;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setApply(boolean apply) {
		this.apply = apply;
	}

	public void setApplyNeedCopper(long applyNeedCopper) {
		this.applyNeedCopper = applyNeedCopper;
	}

	public void setApplyNeedGold(int applyNeedGold) {
		this.applyNeedGold = applyNeedGold;
	}

	public void setApplyNeedItems(PlayerItem[] applyNeedItems) {
		this.applyNeedItems = applyNeedItems;
	}

	public void setBattleId(int battleId) {
		this.battleId = battleId;
	}

	public void setBeans(LegionBattleBean[] beans) {
		this.beans = beans;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}
}
