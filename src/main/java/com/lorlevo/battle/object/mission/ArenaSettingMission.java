/*
 * Sends the chosen heroes' comma-separated ids through athletics_chooseBattleHeros, with no march
 * time, no strength cost and a target name given by the caller.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;

public class ArenaSettingMission extends Mission {
	private String targetName;

	public ArenaSettingMission(String targetName) {
		// Passes null as the defender list, so getDefences returns null for this mission.
		super(Mission.MISSION_ARENA_SETTING, null);
		this.targetName = targetName;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getTargetName() {
		return targetName;
	}

	public boolean isNeedStrength() {
		return false;
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().athletics_chooseBattleHeros(getHeroIds(beans));
	}
}
