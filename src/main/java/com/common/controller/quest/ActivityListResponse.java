/*
 * Wraps an array of ActivityBean as a controller reply; the setter keeps the array reference
 * itself, not a copy.
 */
package com.common.controller.quest;

import com.common.valueObject.ActivityBean;

import framework.server.game.ControllerResponse;

public class ActivityListResponse extends ControllerResponse {
	private ActivityBean[] activities;

	public ActivityBean[] getActivities() {
		return activities;
	}

	public void setActivities(ActivityBean[] activities) {
		this.activities = activities;
	}
}
