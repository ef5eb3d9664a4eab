/*
 * Joins the PVP battle with the given id, as attacker or defender, with no march time and the
 * action name as target. submit stores the heroes for getBattleHeros, then sends
 * pvpBattle_joinPvpBattle with the battle id, the side flag, FieldManager's last id and the hero
 * ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class PVPBattleMission extends Mission {
	private int pvpBattleId;
	private boolean isAttack;

	public PVPBattleMission(SimpleHeroBean[] beans, int pvpBattleId, boolean isAttack) {
		super(Mission.MISSION_PVP_BATTLE, beans);
		this.pvpBattleId = pvpBattleId;
		this.isAttack = isAttack;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	/**
	 * Gives the same result as Mission's version: the BattleInfo name for MISSION_PVP_BATTLE.
	 */
	public String getMissioName() {

		return super.getMissioName();
	}

	public String getTargetName() {
		return super.getActionName();
	}

	public void submit(HeroBean[] battleHeroBeans) {
		this.battleHeroBeans = battleHeroBeans;
		GameMIDlet.getGameNet().getFactory().pvpBattle_joinPvpBattle(pvpBattleId, isAttack, FieldManager.getInstance().getLastId(), getHeroIds(battleHeroBeans));
	}

}
