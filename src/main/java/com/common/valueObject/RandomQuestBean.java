/*
 * Holds the state of one quest offer as flags, counters and display strings. Each has a getter and
 * setter, and no logic links them.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RandomQuestBeanReader.
 */
public class RandomQuestBean {
	/**
	 * appear and finish are independent booleans, both false by default. The bean accepts any
	 * combination, including finish true while appear is false.
	 */
	private boolean appear;
	private boolean finish;
	/**
	 * A stored int only; the bean does not count it down.
	 */
	private int cdSeconds;
	private String awardDesc;
	private int star;
	private int todayTimes;
	/**
	 * todayTimes is not checked against maxTimes, so todayTimes 5 with maxTimes 3 is accepted as
	 * is.
	 */
	private int maxTimes;
	private String questName;
	private String questDesc;
	private int freeChangeTime;

	public boolean isAppear() {
		return appear;
	}

	public void setAppear(boolean appear) {
		this.appear = appear;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public int getCdSeconds() {
		return cdSeconds;
	}

	public void setCdSeconds(int cdSeconds) {
		this.cdSeconds = cdSeconds;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public int getTodayTimes() {
		return todayTimes;
	}

	public void setTodayTimes(int todayTimes) {
		this.todayTimes = todayTimes;
	}

	public int getMaxTimes() {
		return maxTimes;
	}

	public void setMaxTimes(int maxTimes) {
		this.maxTimes = maxTimes;
	}

	public String getQuestName() {
		return questName;
	}

	public void setQuestName(String questName) {
		this.questName = questName;
	}

	public String getQuestDesc() {
		return questDesc;
	}

	public void setQuestDesc(String questDesc) {
		this.questDesc = questDesc;
	}

	public int getFreeChangeTime() {
		return freeChangeTime;
	}

	public void setFreeChangeTime(int freeChangeTime) {
		this.freeChangeTime = freeChangeTime;
	}
}
