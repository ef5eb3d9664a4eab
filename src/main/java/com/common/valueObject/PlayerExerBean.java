package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerExerBeanReader.
 */
public class PlayerExerBean {
	private int remain;
	private int maxExerId;

	public int getRemain() {
		return remain;
	}

	public void setRemain(int remain) {
		this.remain = remain;
	}

	public int getMaxExerId() {
		return maxExerId;
	}

	public void setMaxExerId(int maxExerId) {
		this.maxExerId = maxExerId;
	}
}
