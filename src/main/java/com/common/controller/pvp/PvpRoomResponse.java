/*
 * Holds one page of PvpRoomBean rooms together with the current page, the page count and a
 * description. The page numbers are plain ints kept as given, so whether pages count from zero or
 * from one is decided by the caller.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpRoomBean;

import framework.server.game.ControllerResponse;

public class PvpRoomResponse extends ControllerResponse {
	private int currPage;
	private String desc;
	private int maxPage;
	private PvpRoomBean[] rooms;

	public int getCurrPage() {
		return currPage;
	}

	public String getDesc() {
		return desc;
	}

	public int getMaxPage() {
		return maxPage;
	}

	public PvpRoomBean[] getRooms() {
		return rooms;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}

	public void setRooms(PvpRoomBean[] rooms) {
		this.rooms = rooms;
	}
}
