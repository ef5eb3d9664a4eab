/*
 * Reply giving a recharge URL and an accompanying data string, with a success flag and a failure
 * text. The class does not build or check the URL; it stores it verbatim, and success stays false
 * unless it is set.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class RechargeUrlResponse extends ControllerResponse {
	private String failDesc;
	private String rechargeData;
	private String rechargeUrl;
	private boolean success;

	public String getFailDesc() {
		return failDesc;
	}

	public String getRechargeData() {
		return rechargeData;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setRechargeData(String rechargeData) {
		this.rechargeData = rechargeData;
	}

	public void setRechargeUrl(String rechargeUrl) {
		this.rechargeUrl = rechargeUrl;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
