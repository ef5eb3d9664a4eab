/*
 * Challenges another arena player: it has no march time and costs no strength, the target name
 * comes from the challenged player, and submit sends athletics_attack with that player's id and
 * the chosen heroes' comma-separated ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.AthleticPlayer;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;

public class ArenaChanllenageMission extends Mission {
	/**
	 * The challenged opponent; getTargetName and submit both dereference it, so it must be
	 * non-null.
	 */
	private AthleticPlayer player;

	public ArenaChanllenageMission(AthleticPlayer player, SimpleHeroBean[] beans) {
		super(Mission.MISSION_ARENA_CHANLLENAGE, beans);
		this.player = player;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getTargetName() {
		return player.getPlayerName();
	}

	public boolean isNeedStrength() {
		return false;
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().athletics_attack(player.getPlayerId(), getHeroIds(beans));
	}
}
