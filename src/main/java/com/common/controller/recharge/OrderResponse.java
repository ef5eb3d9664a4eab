/*
 * Order reply with an order id, a success flag and a failure text. success stays false unless
 * setSuccess(true) is called, whatever orderId holds.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class OrderResponse extends ControllerResponse {
	private String failDesc;
	private String orderId;
	private boolean success;

	public String getFailDesc() {
		return failDesc;
	}

	public String getOrderId() {
		return orderId;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
