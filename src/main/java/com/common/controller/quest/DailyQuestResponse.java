/*
 * Wraps an array of DailyQuestBean as a controller reply; getDailyQuest returns null until
 * setDailyQuest has stored an array.
 */
package com.common.controller.quest;

import com.common.valueObject.DailyQuestBean;

import framework.server.game.ControllerResponse;

public class DailyQuestResponse extends ControllerResponse {
	private DailyQuestBean[] dailyQuest;

	public DailyQuestBean[] getDailyQuest() {
		return dailyQuest;
	}

	public void setDailyQuest(DailyQuestBean[] dailyQuest) {
		this.dailyQuest = dailyQuest;
	}
}
