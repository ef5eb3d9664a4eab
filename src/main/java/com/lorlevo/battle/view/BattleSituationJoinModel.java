package com.lorlevo.battle.view;

import com.common.valueObject.BattleStationBean;

/**
 * Buttons of a battle station row: join the battle, or remove (cancel) it.
 */
public interface BattleSituationJoinModel {
	void join(BattleStationBean battleStation);

	void remove(BattleStationBean battleStation);
}
