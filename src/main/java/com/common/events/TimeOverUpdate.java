/*
 * Event carrying an over flag and an int updateType, both set through setters only.
 */
package com.common.events;

public class TimeOverUpdate {
	private boolean over;
	private int updateType;

	public void setOver(boolean over) {
		this.over = over;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
