/*
 * Order reply holding a success flag, an order id, a signature string and a failure text. The
 * class does not tie these together: success and failDesc are set separately, and sign is stored
 * exactly as given.
 */
package com.common.controller.recharge;

import framework.server.game.ControllerResponse;

public class HWOrderResponse extends ControllerResponse {
	private String failDesc;
	private String orderId;
	private String sign;
	private boolean success;

	public String getFailDesc() {
		return failDesc;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSign() {
		return sign;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
