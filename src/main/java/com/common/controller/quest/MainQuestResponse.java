/*
 * Wraps an array of MainQuestBean as a controller reply, storing and returning the same array
 * reference.
 */
package com.common.controller.quest;

import com.common.valueObject.MainQuestBean;

import framework.server.game.ControllerResponse;

public class MainQuestResponse extends ControllerResponse {
	private MainQuestBean[] mainQuest;

	public MainQuestBean[] getMainQuest() {
		return mainQuest;
	}

	public void setMainQuest(MainQuestBean[] mainQuest) {
		this.mainQuest = mainQuest;
	}
}
