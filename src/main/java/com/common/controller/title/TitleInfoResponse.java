/*
 * Reply for the title screen. It holds current honor, prestige and TitleBean, the titles after it,
 * ranking arrays for honor and prestige, two name strings, a next time as a long, and whether
 * salary was taken today. Every field is stored and returned unchanged, and nothing here computes
 * progress toward nextTitles or compares currHonor with any threshold.
 */
package com.common.controller.title;

import com.common.valueObject.TitleBean;
import com.common.valueObject.TitleHonorRankBean;
import com.common.valueObject.TitlePrestigeRankBean;

import framework.server.game.ControllerResponse;

public class TitleInfoResponse extends ControllerResponse {
	private int currHonor;
	private int currPrestige;
	private TitleBean currTitle;
	/**
	 * daChenXiangName and daDuduName are stored as given, and each stays null if its setter is
	 * never called.
	 */
	private String daChenXiangName;
	private String daDuduName;
	private TitleHonorRankBean[] honorRanks;
	/**
	 * A long time value that reads 0 until setNextTime runs.
	 */
	private long nextTime;
	private TitleBean[] nextTitles;
	private TitlePrestigeRankBean[] prestigeRanks;
	/**
	 * Defaults to false, so a flag that was never set reads as salary not yet taken today.
	 */
	private boolean todayGotSalary;

	public int getCurrHonor() {
		return currHonor;
	}

	public int getCurrPrestige() {
		return currPrestige;
	}

	public TitleBean getCurrTitle() {
		return currTitle;
	}

	public String getDaChenXiangName() {
		return daChenXiangName;
	}

	public String getDaDuduName() {
		return daDuduName;
	}

	public TitleHonorRankBean[] getHonorRanks() {
		return honorRanks;
	}

	public long getNextTime() {
		return nextTime;
	}

	public TitleBean[] getNextTitles() {
		return nextTitles;
	}

	public TitlePrestigeRankBean[] getPrestigeRanks() {
		return prestigeRanks;
	}

	public boolean getTodayGotSalary() {
		return todayGotSalary;
	}

	public void setCurrHonor(int currHonor) {
		this.currHonor = currHonor;
	}

	public void setCurrPrestige(int currPrestige) {
		this.currPrestige = currPrestige;
	}

	public void setCurrTitle(TitleBean currTitle) {
		this.currTitle = currTitle;
	}

	public void setDaChenXiangName(String daChenXiangName) {
		this.daChenXiangName = daChenXiangName;
	}

	public void setDaDuduName(String daDuduName) {
		this.daDuduName = daDuduName;
	}

	public void setHonorRanks(TitleHonorRankBean[] honorRanks) {
		this.honorRanks = honorRanks;
	}

	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}

	public void setNextTitles(TitleBean[] nextTitles) {
		this.nextTitles = nextTitles;
	}

	public void setPrestigeRanks(TitlePrestigeRankBean[] prestigeRanks) {
		this.prestigeRanks = prestigeRanks;
	}

	public void setTodayGotSalary(boolean todayGotSalary) {
		this.todayGotSalary = todayGotSalary;
	}
}
