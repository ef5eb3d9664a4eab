/*
 * Event carrying a long currentTime and a serverName string, written through setters only.
 */
package com.common.events;

public class ServerInfoEvent {
	private long currentTime;
	private String serverName;

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
