/*
 * Event pairing a FiefDataBean with an int updateType. Unlike FiefBuffUpdate, it holds no separate
 * fiefId field.
 */
package com.common.events;

import com.common.valueObject.FiefDataBean;

public class FiefDataUpdate {
	private FiefDataBean fiefData;
	private int updateType;

	public FiefDataBean getFiefData() {
		return fiefData;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setFiefData(FiefDataBean fiefData) {
		this.fiefData = fiefData;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
