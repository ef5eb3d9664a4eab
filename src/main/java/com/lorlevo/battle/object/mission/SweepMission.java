/*
 * Sweep attack on a SweepBean target, named through SweepInfo by sweep type. It has no march time,
 * and previewBattle does nothing. submit sends sweep_attack from the first hero's fief with the
 * hero ids and the bean's index.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.SweepBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.sweep.object.SweepInfo;

public class SweepMission extends Mission {
	private SweepBean bean;
	private String target;

	public SweepMission(SimpleHeroBean[] beans, SweepBean sweepBean) {
		super(Mission.MISSION_SWEEP, beans);
		bean = sweepBean;
		target = SweepInfo.getInstance().getName(sweepBean.getType());
	}

	public int getMarchSeconds(HeroBean[] beans) {
		return 0;
	}

	public String getTargetName() {
		return target;
	}

	public void previewBattle(int index, String title) {

	}

	public void submit(HeroBean[] beans) {
		// Reads beans[0], so an empty array throws.
		GameMIDlet.getGameNet().getFactory().sweep_attack(beans[0].getFiefId(), getHeroIds(beans), bean.getIndex());
	}

}
