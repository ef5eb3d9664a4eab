/*
 * Event pairing a MarchBean with an int updateType, each reached through a plain getter and
 * setter.
 */
package com.common.events;

import com.common.valueObject.MarchBean;

public class MarchUpdate {
	private MarchBean march;
	private int updateType;

	public MarchBean getMarch() {
		return march;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setMarch(MarchBean march) {
		this.march = march;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
