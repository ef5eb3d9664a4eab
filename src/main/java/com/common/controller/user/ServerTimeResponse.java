/*
 * Controller response carrying one long serverTime value, which reads as zero until setServerTime
 * is called.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

public class ServerTimeResponse extends ControllerResponse {
	private long serverTime;

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
}
