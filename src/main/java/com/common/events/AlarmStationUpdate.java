/*
 * Event pairing a BattleStationBean with an int updateType code. Both are set and read through
 * plain accessors, and updateType reads as zero if never set.
 */
package com.common.events;

import com.common.valueObject.BattleStationBean;

public class AlarmStationUpdate {
	private BattleStationBean alarmStation;
	private int updateType;

	public BattleStationBean getAlarmStation() {
		return alarmStation;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setAlarmStation(BattleStationBean alarmStation) {
		this.alarmStation = alarmStation;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
