/*
 * Carries a single battle station bean rather than an array; it is stored by reference and is null
 * until set.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleStationBean;

import framework.server.game.ControllerResponse;

public class OneBattleStationResponse extends ControllerResponse {
	private BattleStationBean battleStation;

	public BattleStationBean getBattleStation() {
		return battleStation;
	}

	public void setBattleStation(BattleStationBean battleStation) {
		this.battleStation = battleStation;
	}
}
