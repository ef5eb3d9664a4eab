/*
 * Event carrying an int finishCount with a MainQuestBean, both exposed through plain getters and
 * setters. The bean stays null unless set.
 */
package com.common.events;

import com.common.valueObject.MainQuestBean;

public class QuestCountUpdate {
	private int finishCount;
	private MainQuestBean mainBean;

	public int getFinishCount() {
		return finishCount;
	}

	public MainQuestBean getMainBean() {
		return mainBean;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public void setMainBean(MainQuestBean mainBean) {
		this.mainBean = mainBean;
	}
}
