/*
 * Reply for a nation change that bundles a description, a gold and item cost, a legion flag and a
 * list of NationBean. Every value is stored exactly as given. Until their setters run, the number
 * reads 0, the flag false and the rest null.
 */
package com.common.controller.nation;

import com.common.valueObject.NationBean;
import com.common.valueObject.PlayerItem;

import framework.server.game.ControllerResponse;

public class ChangeNationResponse extends ControllerResponse {
	private String changeNationDesc;
	/**
	 * Gold cost as a plain int; it reads 0 until setChangeNeedGold runs, and the class does not
	 * check it for sign.
	 */
	private int changeNeedGold;
	private PlayerItem[] changeNeedItems;
	private boolean inLegion;
	private NationBean[] nationBeans;

	public String getChangeNationDesc() {
		return changeNationDesc;
	}

	public int getChangeNeedGold() {
		return changeNeedGold;
	}

	public PlayerItem[] getChangeNeedItems() {
		return changeNeedItems;
	}

	public NationBean[] getNationBeans() {
		return nationBeans;
	}

	public void setChangeNationDesc(String changeNationDesc) {
		this.changeNationDesc = changeNationDesc;
	}

	public void setChangeNeedGold(int changeNeedGold) {
		this.changeNeedGold = changeNeedGold;
	}

	public void setChangeNeedItems(PlayerItem[] changeNeedItems) {
		this.changeNeedItems = changeNeedItems;
	}

	public void setInLegion(boolean inLegion) {
		this.inLegion = inLegion;
	}

	public void setNationBeans(NationBean[] nationBeans) {
		this.nationBeans = nationBeans;
	}
}
