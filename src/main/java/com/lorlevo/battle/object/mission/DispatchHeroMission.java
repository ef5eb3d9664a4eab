/*
 * Sends heroes to the fief in the given FiefDataBean, labelled as the fief name with its
 * coordinates. For example, a fief named A at 12,30 gives "A(12,30)". submit sends hero_send with
 * FieldManager's last id, the hero ids and the destination fief id.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;

public class DispatchHeroMission extends Mission {
	private FiefDataBean fiefBean;
	private String target;

	public DispatchHeroMission(FiefDataBean bean, SimpleHeroBean[] beans) {
		super(Mission.MISSION_DISPATCH, beans);
		fiefBean = bean;
		// String.valueOf turns a null name into "null" rather than failing.
		target = new StringBuffer(String.valueOf(fiefBean.getFief().getFiefName())).append("(").append(bean.getFief().getX()).append(",").append(
				bean.getFief().getY()).append(")").toString();
	}

	public int getMarchSeconds(HeroBean[] beans) {
		FiefDataBean fief = FieldManager.getInstance().getField(beans[0].getFiefId());
		// Uses no extra arrival time. MISSION_DISPATCH has no case in Mission's switch, so
		// unitDistance stays 0 and this works out to 0.
		return getMarchSeconds(false, fief.getFief().getX(), fief.getFief().getY(), fiefBean.getFief().getX(), fiefBean.getFief().getY(), beans);
	}

	public String getTargetName() {
		return target;
	}

	public void submit(HeroBean[] beans) {
		GameMIDlet.getGameNet().getFactory().hero_send(FieldManager.getInstance().getLastId(), getHeroIds(beans), fiefBean.getFief().getFiefId());
	}

}
