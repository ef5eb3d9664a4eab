/*
 * Event carrying a PvpRoomBean, an int roomId and an int updateType.
 */
package com.common.events;

import com.common.valueObject.PvpRoomBean;

public class PvpRoomUpdate {
	private PvpRoomBean bean;
	/**
	 * roomId has a setter but no getter here, while bean and updateType have both.
	 */
	private int roomId;
	private int updateType;

	public PvpRoomBean getBean() {
		return bean;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBean(PvpRoomBean bean) {
		this.bean = bean;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
