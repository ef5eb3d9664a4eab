/*
 * Attacks a map point given by a caller-supplied name and coordinates, which getX and getY return
 * in place of Mission's default 0. March time uses field timing plus the extra arrival time,
 * starting from the first hero's fief. submit attacks the point and then asks for its map data.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class FieldMission extends Mission {
	private int posX;
	private int posY;
	private String target;

	public FieldMission(String targetName, int x, int y, SimpleHeroBean[] beans) {
		super(Mission.MISSION_FIELD, beans);
		posX = x;
		posY = y;
		target = targetName;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		FiefDataBean fief = FieldManager.getInstance().getField(beans[0].getFiefId());
		return getMarchSeconds(true, fief.getFief().getX(), fief.getFief().getY(), posX, posY, beans);
	}

	public String getTargetName() {
		return target;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public void submit(HeroBean[] beans) {
		// Uses the same battle_attackMapPoint request as CityMission, with this point's
		// coordinates and the first hero's fief id.
		GameMIDlet.getGameNet().getFactory().battle_attackMapPoint(posX, posY, beans[0].getFiefId(), getHeroIds(beans));
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance().getLastId(), posX, posY);
	}

}
