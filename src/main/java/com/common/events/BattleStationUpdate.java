/*
 * Event with the same shape as AlarmStationUpdate: a BattleStationBean named battleStation plus an
 * int updateType. Each is reached through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.BattleStationBean;

public class BattleStationUpdate {
	private BattleStationBean battleStation;
	private int updateType;

	public BattleStationBean getBattleStation() {
		return battleStation;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setBattleStation(BattleStationBean battleStation) {
		this.battleStation = battleStation;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
