/*
 * Event carrying one int reason code, which is zero until setReason is called.
 */
package com.common.events;

public class DisconnectEvent {
	private int reason;

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}
}
