/*
 * Event wrapping one RandomQuestBean, read and written through a plain getter and setter pair.
 */
package com.common.events;

import com.common.valueObject.RandomQuestBean;

public class RandomQuestUpdate {
	private RandomQuestBean randomQuest;

	public RandomQuestBean getRandomQuest() {
		return randomQuest;
	}

	public void setRandomQuest(RandomQuestBean randomQuest) {
		this.randomQuest = randomQuest;
	}
}
