/*
 * Carries an array of legion battle reports, stored by reference and null until the setter runs.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleReport;

import framework.server.game.ControllerResponse;

public class LegionBattleReportsResponse extends ControllerResponse {
	private LegionBattleReport[] reports;

	public LegionBattleReport[] getReports() {
		return reports;
	}

	public void setReports(LegionBattleReport[] reports) {
		this.reports = reports;
	}
}
