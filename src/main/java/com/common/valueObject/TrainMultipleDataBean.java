package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TrainMultipleDataBeanReader.
 */
public class TrainMultipleDataBean {
	private int needGold;
	private int multipleType;

	public int getNeedGold() {
		return needGold;
	}

	public void setNeedGold(int needGold) {
		this.needGold = needGold;
	}

	public int getMultipleType() {
		return multipleType;
	}

	public void setMultipleType(int multipleType) {
		this.multipleType = multipleType;
	}
}
