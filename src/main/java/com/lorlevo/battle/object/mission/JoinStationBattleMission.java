/*
 * Joins an existing station battle, on the attacking or defending side according to isAttack. The
 * station's target may hold a city, fief, field or resource point. The constructor, getType,
 * getMarchSeconds and previewBattle each check these in that order, so when several are set the
 * first one wins. The target decides the mission type, and the type picks the timing constants in
 * Mission's march calculation. submit sends battle_joinBattle with the station id, the side flag,
 * FieldManager's last id and the hero ids.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.field.object.FieldInfo;

public class JoinStationBattleMission extends Mission {
	private BattleStationBean battleStation;
	private String target;
	private boolean isAttack;

	public JoinStationBattleMission(SimpleHeroBean[] beans, BattleStationBean station, boolean isAttack) {
		// The type must be known before super() runs, and no instance member can be used before
		// then, so getType is static.
		super(JoinStationBattleMission.getType(station.getTarget()), beans);
		battleStation = station;
		this.isAttack = isAttack;
		BattleTargetBean target = battleStation.getTarget();
		// A city's name comes from CityInfo by id, a field's from FieldInfo by field type, and a
		// resource point's from its alliance flag. If none of the four is set, target stays null.
		if (target.getCity() != null) {
			this.target = CityInfo.getInstance().getName(target.getCity().getId());
		} else if (target.getFief() != null) {
			this.target = target.getFief().getFiefName();
		} else if (target.getField() != null) {
			this.target = FieldInfo.getInstance().getName(target.getField().getType());
		} else if (target.getResourcePoint() != null) {
			this.target = target.getResourcePoint().getPoint().getAllianceFlag();
		}
	}

	/**
	 * Anything that is not a city, fief or field counts as MISSION_RESOURCES, including a target
	 * with nothing set.
	 */
	private static int getType(BattleTargetBean target) {
		if (target.getCity() != null) {
			return MISSION_CITY;
		} else if (target.getFief() != null) {
			return MISSION_FIEF;
		} else if (target.getField() != null) {
			return MISSION_FIELD;
		} else {
			return MISSION_RESOURCES;
		}
	}

	public int getMarchSeconds(HeroBean[] beans) {
		// Reads beans[0], so an empty array throws; the first hero's fief is the starting point.
		FiefDataBean fief = FieldManager.getInstance().getField(beans[0].getFiefId());
		int toX = 0;
		int toY = 0;
		BattleTargetBean target = battleStation.getTarget();
		if (target.getCity() != null) {
			toX = target.getCity().getX();
			toY = target.getCity().getY();
		} else if (target.getFief() != null) {
			toX = target.getFief().getX();
			toY = target.getFief().getY();
		} else if (target.getField() != null) {
			toX = target.getField().getX();
			toY = target.getField().getY();
		} else if (target.getResourcePoint() != null) {
			toX = target.getResourcePoint().getField().getX();
			toY = target.getResourcePoint().getField().getY();
		} else {
			// With no target set, the destination is the hero's own fief, so the distance is 0 and
			// the result is 0.
			toX = fief.getFief().getX();
			toY = fief.getFief().getY();
		}
		// Passing false adds no arrival time, even when the type is city, fief or field.
		return getMarchSeconds(false, fief.getFief().getX(), fief.getFief().getY(), toX, toY, beans);
	}

	public String getTargetName() {
		return target;
	}

	public void previewBattle(int index, String title) {
		BattleTargetBean target = battleStation.getTarget();
		int posX = 0;
		// The coordinates stay at 0,0 when the target has none of the four set.
		int posY = 0;
		if (target.getCity() != null) {
			posX = target.getCity().getX();
			posY = target.getCity().getY();
		} else if (target.getFief() != null) {
			posX = target.getFief().getX();
			posY = target.getFief().getY();
		} else if (target.getField() != null) {
			posX = target.getField().getX();
			posY = target.getField().getY();
		} else if (target.getResourcePoint() != null) {
			posX = target.getResourcePoint().getField().getX();
			posY = target.getResourcePoint().getField().getY();
		}
		GameMIDlet.getGameNet().getFactory().battle_preview(posX, posY, index, false, title);
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().battle_joinBattle(battleStation.getId(), isAttack, FieldManager.getInstance().getLastId(), getHeroIds(beans));
	}

}
