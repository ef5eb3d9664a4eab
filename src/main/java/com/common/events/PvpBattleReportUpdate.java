/*
 * Event carrying one battleReport string through a plain getter and setter.
 */
package com.common.events;

public class PvpBattleReportUpdate {
	private String battleReport;

	public String getBattleReport() {
		return battleReport;
	}

	public void setBattleReport(String battleReport) {
		this.battleReport = battleReport;
	}
}
