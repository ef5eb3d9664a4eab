/*
 * Reply carrying a success flag, an order info string and a failure description. success defaults
 * to false, so a flag that was never set reads as failure.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class OrderInfoResponse extends ControllerResponse {
	private String failDesc;
	private String orderInfo;
	private boolean success;

	public String getFailDesc() {
		return failDesc;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
