package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleReport;

/**
 * Opens the battle report of a legion war row.
 */
public interface LegionBattleReportModel {
	void openReport(LegionBattleReport report);
}
