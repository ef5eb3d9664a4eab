/*
 * Recharge reply holding a success flag, a failure description, and two strings, servicenum and
 * token, which are passed through as given. success starts false, so the caller must set it
 * explicitly, and the strings stay null until they are set.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class RechargeResponse extends ControllerResponse {
	private String failDesc;
	private String servicenum;
	private boolean success;
	private String token;

	public String getFailDesc() {
		return failDesc;
	}

	public String getServicenum() {
		return servicenum;
	}

	public boolean getSuccess() {
		return success;
	}

	public String getToken() {
		return token;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setServicenum(String servicenum) {
		this.servicenum = servicenum;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
