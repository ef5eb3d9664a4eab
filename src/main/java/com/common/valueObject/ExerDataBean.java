package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ExerDataBeanReader.
 */
public class ExerDataBean {
	private ExerBean[] exers;

	public ExerBean[] getExers() {
		return exers;
	}

	public void setExers(ExerBean[] exers) {
		this.exers = exers;
	}
}
