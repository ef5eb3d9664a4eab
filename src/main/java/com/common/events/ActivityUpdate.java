/*
 * Event carrying a single hasFinished flag, which stays false unless setHasFinished is called.
 */
package com.common.events;

public class ActivityUpdate {
	private boolean hasFinished;

	public boolean getHasFinished() {
		return hasFinished;
	}

	public void setHasFinished(boolean hasFinished) {
		this.hasFinished = hasFinished;
	}
}
