/*
 * Holds one page of legion beans along with the current page number and the page count. The three
 * values are set independently, so keeping currPage within maxPage is up to whoever sets them.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBean;

import framework.server.game.ControllerResponse;

public class LegionListResponse extends ControllerResponse {
	private int currPage;
	private LegionBean[] legions;
	private int maxPage;

	public int getCurrPage() {
		return currPage;
	}

	public LegionBean[] getLegions() {
		return legions;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setLegions(LegionBean[] legions) {
		this.legions = legions;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
