/*
 * Base class for battle and dispatch missions. The constructor stores the type and the defender
 * list, then looks up the mission name, action name and done tip from BattleInfo by type.
 * Subclasses supply the target name, march time and submit, and they build their requests with
 * getHeroIds. Subclasses that march over the map call the protected getMarchSeconds, which picks
 * its timing constants from type.
 */
package com.lorlevo.battle.object.mission;

import com.common.valueObject.HeroBean;
import com.common.valueObject.SimpleHeroBean;
import com.common.valueObject.TechDataBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.util.math.MathUtil;

/**
 * 战斗任务
 */
public abstract class Mission {
	/**
	 * Type codes passed to the BattleInfo lookups. Only CITY, GARRISON, FIEF, FIELD and RESOURCES
	 * have timing cases in getMarchSeconds.
	 */
	public static final int MISSION_CITY = 0;
	public static final int MISSION_FIEF = 1;
	public static final int MISSION_FIELD = 2;
	public static final int MISSION_RESOURCES = 3;
	public static final int MISSION_SWEEP = 4;
	public static final int MISSION_DISPATCH = 5;
	public static final int MISSION_EXER = 6;
	public static final int MISSION_GARRISON = 7;
	public static final int MISSION_ARENA_CHANLLENAGE = 8;
	public static final int MISSION_ARENA_SETTING = 9;
	public static final int MISSION_TOWER = 10;
	public static final int MISSION_AUTO_TOWER = 11;
	public static final int MISSION_LEGION_BATTLE = 12;
	public static final int MISSION_PVP_BATTLE = 13;

	/**
	 * Assigned in submit by AutoTowerMission and PVPBattleMission; it is null until something
	 * assigns it.
	 */
	protected HeroBean[] battleHeroBeans;

	/**
	 * Defender list given at construction and returned by getDefences; ArenaSettingMission passes
	 * null.
	 */
	private SimpleHeroBean beans[];

	private String missionName;
	private int type;
	private String actionName;
	private String actionDoneTip;

	public String getActionDoneTip() {
		return actionDoneTip;
	}

	public HeroBean[] getBattleHeros() {
		return battleHeroBeans;
	}

	public abstract int getMarchSeconds(HeroBean[] beans);

	public String getMissioName() {
		return missionName;
	}

	/**
	 * 是否需要消耗体力
	 */
	public boolean isNeedStrength() {
		return true;
	}

	public abstract String getTargetName();

	public abstract void submit(HeroBean[] beans);


	/**
	 * 获取将领id，用逗号分隔
	 */
	public String getHeroIds(HeroBean[] beans) {
		// For example, ids 3, 7 and 9 give "3,7,9", a single hero gives "3" and an empty array
		// gives "". There is no trailing comma, and a null array throws.
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < beans.length; i++) {
			buf.append(beans[i].getId());
			if (i < beans.length - 1) {
				buf.append(',');
			}
		}
		return buf.toString();
	}

	/**
	 * 默认地图坐标
	 */
	public int getX() {
		return 0;
	}

	/**
	 * 默认地图坐标
	 */
	public int getY() {
		return 0;
	}

	public SimpleHeroBean[] getDefences() {
		return beans;
	}

	/**
	 * 按最慢部队的速度计算行军时间
	 */
	protected int getMarchSeconds(boolean addTime, int fromX, int fromY, int toX, int toY, HeroBean[] beans) {
		// Starting at Integer.MAX_VALUE lets the first hero's speed replace it; the loop then
		// keeps the minimum.
		double speed = Integer.MAX_VALUE;
		for (int i = 0; i < beans.length; i++) {
			int id = beans[i].getTroopId();
			TroopDataBean bean = BarracksTypeManager.getInstance().getTroopData(id);
			double curSpeed = bean.getMoveSpeed();
			// Troop type 4 gets tech 14's bonus for its current level as a percentage. For
			// example, speed 80 with funcValue 25 gives 80*125/100 = 100. With no rule for that
			// level, the speed is unchanged.
			if (bean.getType() == 4) {
				Tech tech = TechManager.getInstance().getTech(14);
				TechDataBean rule = TechManager.getInstance().getRule(14, tech.getBean().getLevel());
				if (rule != null) {
					curSpeed = curSpeed * (100 + rule.getFuncValue()) / 100;
				}
			}
			if (curSpeed < speed) {
				speed = curSpeed;
			}
		}
		double distance = MathUtil.getDistance(fromX, fromY, toX, toY);
		int unitDistance = 0;
		int addDistance = 0;
		// Types without a case keep unitDistance and addDistance at 0, so the result is 0.
		switch (type) {
		case MISSION_CITY:
		case MISSION_GARRISON:
			unitDistance = FieldManager.UNIT_TIME_CITY;
			if (addTime) {
				addDistance = FieldManager.ADD_TIME_FOR_CITY;
			}
			break;
		case MISSION_FIEF:
			unitDistance = FieldManager.UNIT_TIME_FOR_FIEF;
			if (addTime) {
				addDistance = FieldManager.ADD_TIME_FOR_FIEF;
			}
			break;
		case MISSION_FIELD:
		case MISSION_RESOURCES:
			unitDistance = FieldManager.UNIT_TIME_FIELD;
			if (addTime) {
				addDistance = FieldManager.ADD_TIME_FOR_FIELD;
			}
			break;
		}
		// Speed is scaled by 100, so speed 100 costs unitDistance per unit of distance. For
		// example, distance 5 and slowest speed 50 give unitDistance*5/0.5 = 10*unitDistance. The
		// cast truncates toward zero, and addDistance is added after it.
		return (int) (unitDistance * distance / (speed / 100)) + addDistance;
	}

	public Mission(int type, SimpleHeroBean[] beans) {
		this.type = type;
		this.beans = beans;
		// The three strings are fixed here; type is private and has no setter, so they always
		// match the construction type.
		missionName = BattleInfo.getInstance().getMissionName(type);
		actionName = BattleInfo.getInstance().getActionName(type);
		actionDoneTip = BattleInfo.getInstance().getActionDoneName(type);
	}

	public String getActionName() {
		return actionName;
	}
}
