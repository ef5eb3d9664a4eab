/*
 * Holds one page of legion event beans along with the current page and the page count. The page
 * numbers are set alongside the events and default to zero.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionEventBean;

import framework.server.game.ControllerResponse;

public class LegionEventsResponse extends ControllerResponse {
	private int currPage;
	private LegionEventBean[] events;
	private int maxPage;

	public LegionEventBean[] getEvents() {
		return events;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public void setEvents(LegionEventBean[] events) {
		this.events = events;
	}

	public void setMaxPage(int maxPage) {
		this.maxPage = maxPage;
	}
}
