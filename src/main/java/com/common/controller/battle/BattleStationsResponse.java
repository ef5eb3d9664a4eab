/*
 * Carries an array of battle stations; the setter keeps the caller's array itself rather than a
 * copy, and the field starts null.
 */
package com.common.controller.battle;

import com.common.valueObject.BattleStationBean;

import framework.server.game.ControllerResponse;

public class BattleStationsResponse extends ControllerResponse {
	private BattleStationBean[] battleStations;

	public BattleStationBean[] getBattleStations() {
		return battleStations;
	}

	public void setBattleStations(BattleStationBean[] battleStations) {
		this.battleStations = battleStations;
	}
}
