/*
 * Joins the legion battle identified by the station bean's battle id. It has no march time, and
 * its target name is the action name. submit sends legion_joinLegionBattle with that id,
 * FieldManager's last id and the hero ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class JoinLegionBattleMission extends Mission {
	private LegionBattleStationBean legionBattleStation;
	private String target;

	public JoinLegionBattleMission(SimpleHeroBean[] beans, LegionBattleStationBean legionBattleStation) {
		super(Mission.MISSION_LEGION_BATTLE, beans);
		this.legionBattleStation = legionBattleStation;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getTargetName() {
		return super.getActionName();
	}

	/**
	 * Empty, so previewing from this mission sends no request.
	 */
	public void previewBattle(int index, String title) {
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().legion_joinLegionBattle(legionBattleStation.getBattleId(), FieldManager.getInstance().getLastId(), getHeroIds(beans));
	}

}
