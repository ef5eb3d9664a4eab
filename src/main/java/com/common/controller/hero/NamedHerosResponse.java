/*
 * Holds one page of named hero info beans along with the current page number and the page count.
 * The three values are set independently, so keeping the page number within the count falls to the
 * caller. Unset numbers read zero.
 */
package com.common.controller.hero;

import com.common.valueObject.NamedHeroInfoBean;

import framework.server.game.ControllerResponse;

public class NamedHerosResponse extends ControllerResponse {
	private int currPage;
	private int maxPage;
	private NamedHeroInfoBean[] namedHeroInfos;

	public int getCurrPage() {
		return currPage;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public NamedHeroInfoBean[] getNamedHeroInfos() {
		return namedHeroInfos;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public void setNamedHeroInfos(NamedHeroInfoBean[] namedHeroInfos) {
		this.namedHeroInfos = namedHeroInfos;
	}
}
