/*
 * Pairs an array of simple hero beans with an array of player report beans. The two are set
 * independently, so their lengths need not match, and either stays null until set.
 */
package com.common.controller.exer;

import com.common.valueObject.PlayerReportBean;
import com.common.valueObject.SimpleHeroBean;

import framework.server.game.ControllerResponse;

public class ViewExerResponse extends ControllerResponse {
	private SimpleHeroBean[] heroes;
	private PlayerReportBean[] reports;

	public SimpleHeroBean[] getHeroes() {
		return heroes;
	}

	public PlayerReportBean[] getReports() {
		return reports;
	}

	public void setHeroes(SimpleHeroBean[] heroes) {
		this.heroes = heroes;
	}

	public void setReports(PlayerReportBean[] reports) {
		this.reports = reports;
	}
}
