/*
 * Holds one page of mail beans together with the page number, page count, total mail count, unread
 * count and a server time. Each value is set on its own and none is computed from another, so the
 * totals need not match the mails array's length. Unset numbers read zero and the array reads
 * null.
 */
package com.common.controller.mail;

import com.common.valueObject.MailBean;

import framework.server.game.ControllerResponse;

public class MailPageResponse extends ControllerResponse {
	private MailBean[] mails;
	private int pageNo;
	private long serverTime;
	private int totalCount;
	private int totalPage;
	private int unReadCount;

	public MailBean[] getMails() {
		return mails;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getUnReadCount() {
		return unReadCount;
	}

	public void setMails(MailBean[] mails) {
		this.mails = mails;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount = unReadCount;
	}
}
