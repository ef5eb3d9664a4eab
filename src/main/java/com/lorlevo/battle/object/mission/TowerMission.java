/*
 * Single tower fight against a TowerNpc, which supplies both the mission name and the target name.
 * It has no march time. submit sends tower_attack with the constructor's fief id and the hero ids,
 * and unlike AutoTowerMission it neither stores the heroes nor informs a view.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TowerNpc;
import com.lorlevo.GameMIDlet;

public class TowerMission extends Mission {
	private TowerNpc towerNpc;
	private int fiefId;

	public TowerMission(int fiefId, TowerNpc towerNpc, SimpleHeroBean[] beans) {
		super(Mission.MISSION_TOWER, beans);
		this.fiefId = fiefId;
		this.towerNpc = towerNpc;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getMissioName() {
		return towerNpc.getName();
	}

	public String getTargetName() {
		return towerNpc.getMissionName();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().tower_attack(fiefId, getHeroIds(beans));
	}

}
