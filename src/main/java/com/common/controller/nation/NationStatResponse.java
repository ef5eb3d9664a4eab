/*
 * Holds one page of NationStatBean entries with its page number and page count. Both numbers are
 * stored as given, and currPage is not checked against maxPage.
 */
package com.common.controller.nation;

import com.common.valueObject.NationStatBean;

import framework.server.game.ControllerResponse;

public class NationStatResponse extends ControllerResponse {
	private NationStatBean[] beans;
	private int currPage;
	private int maxPage;

	public NationStatBean[] getBeans() {
		return beans;
	}

	public int getCurrPage() {
		return currPage;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setBeans(NationStatBean[] beans) {
		this.beans = beans;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
