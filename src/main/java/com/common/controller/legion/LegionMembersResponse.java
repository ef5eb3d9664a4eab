/*
 * Holds one page of member info beans with the page number and page count, an array of title
 * beans, and one further player info bean kept apart from the members array. All five values are
 * set independently. Unset values read null or zero.
 */
package com.common.controller.legion;

import com.common.valueObject.MemberTitleBean;
import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class LegionMembersResponse extends ControllerResponse {
	/**
	 * A single bean separate from members; nothing in this class ties it to an entry of that
	 * array.
	 */
	private PlayerInfoBean bean;
	private int currPage;
	private MemberTitleBean[] legionTitleBeans;
	private int maxPage;
	private PlayerInfoBean[] members;

	public PlayerInfoBean getBean() {
		return bean;
	}

	public int getCurrPage() {
		return currPage;
	}

	public MemberTitleBean[] getLegionTitleBeans() {
		return legionTitleBeans;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public PlayerInfoBean[] getMembers() {
		return members;
	}

	public void setBean(PlayerInfoBean bean) {
		this.bean = bean;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setLegionTitleBeans(MemberTitleBean[] legionTitleBeans) {
		this.legionTitleBeans = legionTitleBeans;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public void setMembers(PlayerInfoBean[] members) {
		this.members = members;
	}
}
