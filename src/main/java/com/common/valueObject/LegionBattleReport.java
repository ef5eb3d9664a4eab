/*
 * Records one legion battle result: the group number, the winning and losing legion names and a
 * report URL string, all held as given with no checks.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionBattleReportReader.
 */
public class LegionBattleReport {
	/**
	 * Only a String is held; nothing here parses or validates it as a URL, and it is null until
	 * set.
	 */
	private String reportUrl;
	private int groupNum;
	private String winLegionName;
	private String failLegionName;

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public String getWinLegionName() {
		return winLegionName;
	}

	public void setWinLegionName(String winLegionName) {
		this.winLegionName = winLegionName;
	}

	public String getFailLegionName() {
		return failLegionName;
	}

	public void setFailLegionName(String failLegionName) {
		this.failLegionName = failLegionName;
	}
}
