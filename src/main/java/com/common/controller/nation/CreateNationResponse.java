package com.common.controller.nation;

import com.common.valueObject.CreateNationBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

/**
 * Reply for nation creation, carrying the CreateNationBean list, the player's own
 * CreateNationBean, capital cities, a description, a legion flag, and gold and item costs for
 * creating and joining. The class only stores what the controller sets: it computes nothing and
 * checks no value against another. Unset fields keep Java defaults, which are 0 for the two gold
 * amounts, false for inLegion and null for the arrays, strings and myCreateNation.
 */
public class CreateNationResponse extends ControllerResponse {
	private CreateNationBean[] createNations;
	private int createNeedGold;
	private PlayerItem[] createNeedItems;
	private String desc;
	private boolean inLegion;
	private int joinNeedGold;
	/**
	 * SimpleCityBean array kept by reference, exactly as passed to setMyCapitalCitys.
	 */
	private SimpleCityBean[] myCapitalCitys;
	private CreateNationBean myCreateNation;

	public CreateNationBean[] getCreateNations() {
		return createNations;
	}

	public int getCreateNeedGold() {
		return createNeedGold;
	}

	public PlayerItem[] getCreateNeedItems() {
		return createNeedItems;
	}

	public String getDesc() {
		return desc;
	}

	public int getJoinNeedGold() {
		return joinNeedGold;
	}

	public SimpleCityBean[] getMyCapitalCitys() {
		return myCapitalCitys;
	}

	public CreateNationBean getMyCreateNation() {
		return myCreateNation;
	}

	public void setCreateNations(CreateNationBean[] createNations) {
		this.createNations = createNations;
	}

	public void setCreateNeedGold(int createNeedGold) {
		this.createNeedGold = createNeedGold;
	}

	public void setCreateNeedItems(PlayerItem[] createNeedItems) {
		this.createNeedItems = createNeedItems;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setInLegion(boolean inLegion) {
		this.inLegion = inLegion;
	}

	public void setJoinNeedGold(int joinNeedGold) {
		this.joinNeedGold = joinNeedGold;
	}

	public void setMyCapitalCitys(SimpleCityBean[] myCapitalCitys) {
		this.myCapitalCitys = myCapitalCitys;
	}

	public void setMyCreateNation(CreateNationBean myCreateNation) {
		this.myCreateNation = myCreateNation;
	}
}
