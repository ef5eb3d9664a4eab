/*
 * Holds one page of simple city beans along with the current page number and the page count. The
 * three values are set independently, so keeping currPage within maxPage is up to whoever sets
 * them.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleCityBean;

import framework.server.game.ControllerResponse;

public class CitysResponse extends ControllerResponse {
	private SimpleCityBean[] citys;
	private int currPage;
	private int maxPage;

	public SimpleCityBean[] getCitys() {
		return citys;
	}

	public int getCurrPage() {
		return currPage;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setCitys(SimpleCityBean[] citys) {
		this.citys = citys;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
