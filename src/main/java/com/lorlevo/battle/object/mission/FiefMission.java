/*
 * Attacks another fief described by a FiefInfoBean. March time runs from the first hero's fief to
 * the target, using fief timing plus the extra arrival time. submit sends battle_attackFief with
 * the target fief id and the attackers' fief id, then asks for the map data at the target's
 * coordinates.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class FiefMission extends Mission {
	private FiefInfoBean fiefBean;
	private String target;

	public FiefMission(FiefInfoBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_FIEF, beans);
		fiefBean = bean;
		target = fiefBean.getFiefName();
	}

	public int getMarchSeconds(HeroBean[] beans) {
		// Reads beans[0], so an empty array throws; every hero is assumed to leave from that first
		// hero's fief.
		FiefDataBean fief = FieldManager.getInstance().getField(beans[0].getFiefId());
		return getMarchSeconds(true, fief.getFief().getX(), fief.getFief().getY(), fiefBean.getX(), fiefBean.getY(), beans);
	}

	public String getTargetName() {
		return target;
	}

	public int getX() {
		return fiefBean.getX();
	}

	public int getY() {
		return fiefBean.getY();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().battle_attackFief(fiefBean.getFiefId(), beans[0].getFiefId(), getHeroIds(beans));
		// Sent after the attack request, using FieldManager's last id.
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance().getLastId(), fiefBean.getX(), fiefBean.getY());
	}

}
