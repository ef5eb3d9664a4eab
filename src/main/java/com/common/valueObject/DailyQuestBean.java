/*
 * Describes one daily quest: quest id, name, description, target text, award text and a finished
 * flag, all passed through without checks.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by DailyQuestBeanReader.
 */
public class DailyQuestBean {
	private String awardDesc;
	private String questName;
	/**
	 * The field name isfinish yields the accessor pair isIsfinish and setIsfinish. Renaming the
	 * field changes those method names and every call to them.
	 */
	private boolean isfinish;
	private int questId;
	private String target;
	private String questDesc;

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public boolean isIsfinish() {
		return isfinish;
	}

	public void setIsfinish(boolean isfinish) {
		this.isfinish = isfinish;
	}

	public int getQuestId() {
		return questId;
	}

	public void setQuestId(int questId) {
		this.questId = questId;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getQuestDesc() {
		return questDesc;
	}

	public void setQuestDesc(String questDesc) {
		this.questDesc = questDesc;
	}
}
