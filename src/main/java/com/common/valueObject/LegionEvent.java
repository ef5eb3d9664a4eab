package com.common.valueObject;

/**
 * Common base of the legion military events, sorted by time.
 */
public class LegionEvent {
	private long time;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
