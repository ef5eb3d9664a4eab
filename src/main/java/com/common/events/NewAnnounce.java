/*
 * Event carrying one announceStr string, set through its only accessor.
 */
package com.common.events;

public class NewAnnounce {
	private String announceStr;

	public void setAnnounceStr(String announceStr) {
		this.announceStr = announceStr;
	}
}
