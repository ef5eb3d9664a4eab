/*
 * Wraps a single PvpBattleStationBean as a controller reply; the bean is stored by reference and
 * its getter returns it unchanged.
 */
package com.common.controller.pvp;

import com.common.valueObject.PvpBattleStationBean;

import framework.server.game.ControllerResponse;

public class PvpBattleStationResponse extends ControllerResponse {
	private PvpBattleStationBean battleStationBean;

	public PvpBattleStationBean getBattleStationBean() {
		return battleStationBean;
	}

	public void setBattleStationBean(PvpBattleStationBean battleStationBean) {
		this.battleStationBean = battleStationBean;
	}
}
