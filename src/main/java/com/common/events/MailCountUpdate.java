/*
 * Event carrying one int newMailCount, which is zero until setNewMailCount is called.
 */
package com.common.events;

public class MailCountUpdate {
	private int newMailCount;

	public int getNewMailCount() {
		return newMailCount;
	}

	public void setNewMailCount(int newMailCount) {
		this.newMailCount = newMailCount;
	}
}
