/*
 * Keeps one production entry as five independent fields with plain accessors; no arithmetic
 * happens here.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ProduceBeanReader.
 */
public class ProduceBean {
	private int type;
	private int number;
	private int mills;
	private int curr;
	/**
	 * Declared long, unlike the int fields, so values past the int limit of 2147483647 fit. The
	 * class attaches no unit or clock to it.
	 */
	private long allFinishTime;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getMills() {
		return mills;
	}

	public void setMills(int mills) {
		this.mills = mills;
	}

	public int getCurr() {
		return curr;
	}

	public void setCurr(int curr) {
		this.curr = curr;
	}

	public long getAllFinishTime() {
		return allFinishTime;
	}

	public void setAllFinishTime(long allFinishTime) {
		this.allFinishTime = allFinishTime;
	}
}
