/*
 * Holds one page of city beans along with the current page number and the page count. The three
 * values are set independently, so keeping currPage within maxPage is up to whoever sets them.
 */
package com.common.controller.city;

import com.common.valueObject.MapCityBean;

import framework.server.game.ControllerResponse;

public class CitysPageResponse extends ControllerResponse {
	private MapCityBean[] beans;
	private int currPage;
	private int maxPage;

	public MapCityBean[] getBeans() {
		return beans;
	}

	public int getCurrPage() {
		return currPage;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public void setBeans(MapCityBean[] beans) {
		this.beans = beans;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
