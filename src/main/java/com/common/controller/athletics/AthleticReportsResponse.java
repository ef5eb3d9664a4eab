/*
 * Carries past reports as an array; the setter keeps the caller's array itself, so later changes
 * to it show through the getter.
 */
package com.common.controller.athletics;

import com.common.valueObject.AthleticReport;

import framework.server.game.ControllerResponse;

public class AthleticReportsResponse extends ControllerResponse {
	private AthleticReport[] historyReports;

	public AthleticReport[] getHistoryReports() {
		return historyReports;
	}

	public void setHistoryReports(AthleticReport[] historyReports) {
		this.historyReports = historyReports;
	}
}
