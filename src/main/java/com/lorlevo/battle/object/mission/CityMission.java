/*
 * Attacks a map city whose name and coordinates come from the MapCityBean. March time runs from
 * the first hero's fief to the city, using city timing plus the extra arrival time. submit sends
 * the attack from that fief and then asks for the map data at the city.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class CityMission extends Mission {
	private MapCityBean bean;
	private String target;

	public CityMission(MapCityBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_CITY, beans);
		this.bean = bean;
		target = bean.getCityName();
	}

	/**
	 * Reads beans[0], so an empty array throws; the first hero's fief is the starting point for
	 * the whole group.
	 */
	public int getMarchSeconds(HeroBean[] beans) {
		FiefDataBean fief = FieldManager.getInstance().getField(beans[0].getFiefId());
		return getMarchSeconds(true, fief.getFief().getX(), fief.getFief().getY(), bean.getX(), bean.getY(), beans);
	}

	public String getTargetName() {
		return target;
	}

	public int getX() {
		return bean.getX();
	}

	public int getY() {
		return bean.getY();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().battle_attackMapPoint(bean.getX(), bean.getY(), beans[0].getFiefId(), getHeroIds(beans));
		// Sent after the attack request, using FieldManager's last id and the city's coordinates.
		GameMIDlet.getGameNet().getFactory().map_getMapData(FieldManager.getInstance().getLastId(), bean.getX(), bean.getY());
	}

}
