/*
 * Carries a single legion battle station bean, not an array; it is stored by reference and is null
 * until the setter runs.
 */
package com.common.controller.legion;

import com.common.valueObject.LegionBattleStationBean;

import framework.server.game.ControllerResponse;

public class LegionBattleStationResponse extends ControllerResponse {
	private LegionBattleStationBean battleStation;

	public LegionBattleStationBean getBattleStation() {
		return battleStation;
	}

	public void setBattleStation(LegionBattleStationBean battleStation) {
		this.battleStation = battleStation;
	}
}
