/*
 * Event holding one report string, which is null until setReport stores a value.
 */
package com.common.events;

public class BattleStartUpdate {
	private String report;

	public String getReport() {
		return report;
	}

	public void setReport(String report) {
		this.report = report;
	}
}
