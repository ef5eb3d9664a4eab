package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TrainTimeDataBeanReader.
 */
public class TrainTimeDataBean {
	private int type;
	private int hour;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}
}
