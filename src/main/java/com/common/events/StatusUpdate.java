/*
 * Event carrying an accountId, a userName and an int stautsid. Each is written through its own
 * setter, and no getters are defined.
 */
package com.common.events;

public class StatusUpdate {
	private String accountId;
	private int stautsid;
	private String userName;

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setStautsid(int stautsid) {
		this.stautsid = stautsid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
