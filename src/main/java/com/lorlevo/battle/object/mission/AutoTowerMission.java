/*
 * Starts automatic tower runs with no march time, using the mission type's action name as the
 * target. submit stores the heroes on the mission and hands their ids to the TowerView. It then
 * sends tower_starAuto, which carries no hero ids itself.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.practise.view.TowerView;

public class AutoTowerMission extends Mission {
	private TowerView towerView;

	public AutoTowerMission(SimpleHeroBean[] beans, TowerView towerView) {
		super(Mission.MISSION_AUTO_TOWER, beans);
		this.towerView = towerView;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getMissioName() {
		return super.getMissioName();
	}

	public String getTargetName() {
		return super.getActionName();
	}

	public void submit(HeroBean[] battleHeroBeans) {
		// Stored so that getBattleHeros returns this lineup after submitting.
		this.battleHeroBeans = battleHeroBeans;
		towerView.setHeroIds(getHeroIds(battleHeroBeans));
		GameMIDlet.getGameNet().getFactory().tower_starAuto();
	}
}
