/*
 * Exercise battle described by an ExerBean: it has no march time, and both the mission name and
 * the target name come from the bean. submit sends exer_attack with the fief id given at
 * construction, the hero ids and the exercise id.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.ExerBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;

public class ExerMission extends Mission {
	private ExerBean bean;
	private int fiefId;

	public ExerMission(int fiefId, ExerBean exerBean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_EXER, beans);
		this.fiefId = fiefId;
		bean = exerBean;
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getMissioName() {
		return bean.getName();
	}

	public String getTargetName() {
		return bean.getMissionName();
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().exer_attack(fiefId, getHeroIds(beans), bean.getExerId());
	}

}
