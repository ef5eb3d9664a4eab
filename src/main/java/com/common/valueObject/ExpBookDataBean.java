package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ExpBookDataBeanReader.
 */
public class ExpBookDataBean {
	private String expBookId;
	private int addExp;

	public String getExpBookId() {
		return expBookId;
	}

	public void setExpBookId(String expBookId) {
		this.expBookId = expBookId;
	}

	public int getAddExp() {
		return addExp;
	}

	public void setAddExp(int addExp) {
		this.addExp = addExp;
	}
}
