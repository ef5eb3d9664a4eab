/*
 * Records one match outcome: the rank before and after, whether this side attacked, whether it
 * won, the opponent's name and a report link string. The fields are independent, so afterRank may
 * equal preRank.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by AthleticReportReader.
 */
public class AthleticReport {
	private int preRank;
	private int afterRank;
	/**
	 * Both flags default to false, so a report that was never filled reads as a defending loss.
	 */
	private boolean asAttack;
	private boolean win;
	private String targetName;
	private String reportUrl;

	public int getPreRank() {
		return preRank;
	}

	public void setPreRank(int preRank) {
		this.preRank = preRank;
	}

	public int getAfterRank() {
		return afterRank;
	}

	public void setAfterRank(int afterRank) {
		this.afterRank = afterRank;
	}

	public boolean isAsAttack() {
		return asAttack;
	}

	public void setAsAttack(boolean asAttack) {
		this.asAttack = asAttack;
	}

	public boolean isWin() {
		return win;
	}

	public void setWin(boolean win) {
		this.win = win;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getReportUrl() {
		return reportUrl;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
}
