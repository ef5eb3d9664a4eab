/*
 * Bundles map contents: battle points, city beans, marches and sweeps, plus an x and y position.
 * The arrays are set independently and stored by reference, so their lengths need not agree.
 */
package com.common.controller.map;

import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SweepBean;

import framework.server.game.ControllerResponse;

public class MapDataResponse extends ControllerResponse {
	private PointBean[] battlePoints;
	private MapCityBean[] citys;
	private MapMarchBean[] mapMarches;
	private SweepBean[] sweeps;
	/**
	 * Defaults to zero, as does y, and the class keeps no flag that tells an unset position from
	 * one set to zero.
	 */
	private int x;
	private int y;

	public PointBean[] getBattlePoints() {
		return battlePoints;
	}

	public MapCityBean[] getCitys() {
		return citys;
	}

	public MapMarchBean[] getMapMarches() {
		return mapMarches;
	}

	public void setBattlePoints(PointBean[] battlePoints) {
		this.battlePoints = battlePoints;
	}

	public void setCitys(MapCityBean[] citys) {
		this.citys = citys;
	}

	public void setMapMarches(MapMarchBean[] mapMarches) {
		this.mapMarches = mapMarches;
	}

	public void setSweeps(SweepBean[] sweeps) {
		this.sweeps = sweeps;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
