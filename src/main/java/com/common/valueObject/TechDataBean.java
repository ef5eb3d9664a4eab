/*
 * Carries five int values as plain mutable state: each setter stores its argument unchanged and
 * each getter returns it, with no validation, so a field never set reads as 0.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TechDataBeanReader.
 */
public class TechDataBean {
	private int funcValue;
	private int type;
	private int level;
	private int copper;
	private int cd;

	public int getFuncValue() {
		return funcValue;
	}

	public void setFuncValue(int funcValue) {
		this.funcValue = funcValue;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getCd() {
		return cd;
	}

	public void setCd(int cd) {
		this.cd = cd;
	}
}
