/*
 * Holds one page of fief info beans along with the current page number and the page count. The
 * three values are set independently, so keeping currPage within maxPage is up to whoever sets
 * them.
 */
package com.common.controller.city;

import com.common.valueObject.FiefInfoBean;

import framework.server.game.ControllerResponse;

public class FiefsPageResponse extends ControllerResponse {
	private int currPage;
	private FiefInfoBean[] fiefs;
	private int maxPage;

	public int getCurrPage() {
		return currPage;
	}

	public FiefInfoBean[] getFiefs() {
		return fiefs;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setFiefs(FiefInfoBean[] fiefs) {
		this.fiefs = fiefs;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
