/*
 * Event carrying a BufferBean tagged with an int fiefId and an int updateType. All three fields
 * are read and written through plain accessors.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class FiefBuffUpdate {
	private BufferBean buff;
	private int fiefId;
	private int updateType;

	public BufferBean getBuff() {
		return buff;
	}

	public int getFiefId() {
		return fiefId;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBuff(BufferBean buff) {
		this.buff = buff;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
