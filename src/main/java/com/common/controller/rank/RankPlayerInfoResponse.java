/*
 * Holds a ranking page of PlayerInfoBean entries plus pageNo, pageSize and totalPage. The ints
 * default to 0, so a reply whose paging setters were never called reads as page 0 of 0.
 */
package com.common.controller.rank;

import com.common.valueObject.PlayerInfoBean;

import framework.server.game.ControllerResponse;

public class RankPlayerInfoResponse extends ControllerResponse {
	private PlayerInfoBean[] beans;
	private int pageNo;
	private int pageSize;
	private int totalPage;

	public PlayerInfoBean[] getBeans() {
		return beans;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setBeans(PlayerInfoBean[] beans) {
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
