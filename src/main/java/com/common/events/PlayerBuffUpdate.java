/*
 * Event pairing a BufferBean with an int updateType. Unlike the fief and hero buff updates, it
 * carries no id fields.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class PlayerBuffUpdate {
	private BufferBean buff;
	private int updateType;

	public BufferBean getBuff() {
		return buff;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBuff(BufferBean buff) {
		this.buff = buff;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
