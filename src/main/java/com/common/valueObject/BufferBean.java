package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BufferBeanReader.
 */
public class BufferBean {
	private int typeId;
	private long endTime;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
