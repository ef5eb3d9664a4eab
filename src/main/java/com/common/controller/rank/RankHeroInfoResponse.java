/*
 * Holds one page of RankHeroBean rankings with the page number, page size and total page count,
 * all stored as given. totalPage is not derived from pageSize here, and pageNo is not checked
 * against it, so the caller must keep the three consistent.
 */
package com.common.controller.rank;

import com.common.valueObject.RankHeroBean;

import framework.server.game.ControllerResponse;

public class RankHeroInfoResponse extends ControllerResponse {
	private RankHeroBean[] beans;
	private int pageNo;
	private int pageSize;
	private int totalPage;

	public RankHeroBean[] getBeans() {
		return beans;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setBeans(RankHeroBean[] beans) {
		this.beans = beans;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
