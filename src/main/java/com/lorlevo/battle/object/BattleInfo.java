/*
 * Provides a lazily created single instance that answers battle configuration and text lookups
 * from two UTF-8 property files, one of settings and one of language strings, both loaded from
 * paths given by GameMIDlet. Keys are built as prefix.id, sometimes with further ".index" parts.
 * Some numeric getters return -1 when a value is absent or empty, while others call
 * Integer.parseInt directly. The list getters read numbered keys from index 0 until a value is
 * missing or empty.
 */
package com.lorlevo.battle.object;

import com.lorlevo.GameMIDlet;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Vector;

public class BattleInfo {
	public static final int TYPE_NEAR = 0;
	public static final int TYPE_ARROW = 1;
	public static final int TYPE_CANNON_BALL = 2;
	private static BattleInfo instance;
	private Properties properties;
	private Properties language;

	private BattleInfo() {
		// A failed load is only printed; the instance is still created and cached by getInstance.
		try {
			properties = Properties.create(GameMIDlet.getPropertiesPath() + "properties_battle.properties", "utf-8");
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_battle.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static BattleInfo getInstance() {
		if (instance == null) {
			instance = new BattleInfo();
		}
		return instance;
	}
	/**
	 * 如果没有定义文字，则返回null
	 */
	public String getActionDoneName(int id) {
		return language.getProperties(new StringBuffer("行动完毕").append(".").append(id).toString());
	}
	/**
	 * 如果没有定义文字，则返回null
	 */
	public String getActionName(int id) {
		return language.getProperties(new StringBuffer("行动").append(".").append(id).toString());
	}
	public String []getBulletAnimationNames(int id) {
		Vector names = new Vector();
		String name = properties.getProperties(new StringBuffer("子弹动画").append(".").append(id).append(".").append(0).toString());
		// Reads index 0, 1, 2 and so on until a value is null or empty; a gap ends the list early,
		// and a missing index 0 gives an empty array.
		for (int i = 1; null != name && name.length() > 0; i++) {
			names.addElement(name);
			name = properties.getProperties(new StringBuffer("子弹动画").append(".").append(id).append(".").append(i).toString());
		}
		String [] result = new String[names.size()];
		names.copyInto(result);
		return result;
	}
	public int getBulletTime(int id) {
		// There is no fallback here: a value Integer.parseInt cannot read throws
		// NumberFormatException.
		return Integer.parseInt(properties.getProperties(new StringBuffer("子弹时间").append(".").append(id).toString()));
	}
	public int getBulletType(int id) {
		return Integer.parseInt(properties.getProperties(new StringBuffer("子弹类型").append(".").append(id).toString()));
	}
	public String getButtleEffectName(int id) {
		return properties.getProperties(new StringBuffer("子弹落地动画").append(".").append(id).toString());
	}
	public int getButtleGroundSound(int id) {
		String str = properties.getProperties(new StringBuffer("子弹落地时音效").append(".").append(id).toString());
		// An absent or empty sound setting maps to -1.
		if (null == str || str.length() == 0) {
			return -1;
		}
		return Integer.parseInt(str);
	}
	public int getButtleShootSound(int id) {
		String str = properties.getProperties(new StringBuffer("子弹射出时音效").append(".").append(id).toString());
		if (null == str || str.length() == 0) {
			return -1;
		}
		return Integer.parseInt(str);
	}
	public String getEffectAniName(int id) {
		return properties.getProperties(new StringBuffer("动画特效").append(".").append(id).toString());
	}
	/**
	 * 
	 * @param id 0不增幅，1增幅1级，2增幅2级...以类推
	 * @return 光环动画名称
	 */
	public String getHaloAnimationName(int id) {
		// The name is built from the level with no property lookup: level 2 gives the prefix
		// followed by 2.
		if (id > 0) {
			return new StringBuffer("光环").append(id).toString();
		}
		return null;
	}
	/**
	 * 如果没有定义文字，则返回null
	 */
	public String getMarchStatus(int id) {
		return language.getProperties(new StringBuffer("行军部队").append(".").append(id).append(".状态").toString());
	}
	
	/**
	 * 如果没有定义文字，则返回null
	 */
	public String getMissionName(int id) {
		return language.getProperties(new StringBuffer("任务").append(".").append(id).toString());
	}

	public int getShootShiftXY(int id) {
		return Integer.parseInt(properties.getProperties(new StringBuffer("射出平面偏移").append(".").append(id).toString()));
	}
	public int getShootShiftZ(int id) {
		return Integer.parseInt(properties.getProperties(new StringBuffer("射出z轴偏移").append(".").append(id).toString()));
	}
	public String [] getSkillActions(int id) {
		// Uses a two-step lookup: the skill id maps to an action-set id, whose numbered entries
		// are then read like the bullet list. null means the skill has no mapping, while an empty
		// array means the set has no entry 0.
		String str = properties.getProperties(new StringBuffer("技能动作").append(".").append(id).toString());
		if (null != str) {
			id = Integer.parseInt(str);
			Vector names = new Vector();
			String name = properties.getProperties(new StringBuffer("动作").append(".").append(id).append(".").append(0).toString());
			for (int i = 1; null != name && name.length() > 0; i++) {
				names.addElement(name);
				name = properties.getProperties(new StringBuffer("动作").append(".").append(id).append(".").append(i).toString());
			}
			String [] result = new String[names.size()];
			names.copyInto(result);
			return result;
		}
		return null;
	}
	public int getSkillAttackSound(int id) {
		String str = properties.getProperties(new StringBuffer("技能音效").append(".").append(id).toString());
		if (null == str || str.length() == 0) {
			return -1;
		}
		return Integer.parseInt(str);
	}
	public String getSkillEffect(int id) {
		return properties.getProperties(new StringBuffer("技能伤害效果").append(".").append(id).toString());
	}
	public int getSkillEffectSound(int id) {
		String str = properties.getProperties(new StringBuffer("技能伤害音效").append(".").append(id).toString());
		if (null == str || str.length() == 0) {
			return -1;
		}
		return Integer.parseInt(str);
	}
	public int getSkillGunId(int id) {
		String str = properties.getProperties(new StringBuffer("技能子弹").append(".").append(id).toString());
		// -1 marks a skill with no bullet, checked the same way as the sound getters.
		if (null == str || str.length() <= 0) {
			return -1;
		}
		return Integer.parseInt(str);
	}
	public String[][] getTroopAnimationNames(int id) {
		// Always returns a 3 by 5 array filled from keys prefix.id.i.j, without checking the
		// values.
		String[][]result = new String[3][5];
		for (int i = 0; i < result.length; i++) {
			for (int j = 0; j < result[i].length; j++) {
				result[i][j] = properties.getProperties(new StringBuffer("动画").append(".").append(id).append(".")
						.append(i).append(".").append(j).toString());
			}
		}
		return result;
	}
	public int getTroopCritSkillId(int id) {
		// Like the other directly parsed getters, the troop and skill ids have no -1 fallback.
		return Integer.parseInt(properties.getProperties(new StringBuffer("暴击技能").append(".").append(id).toString()));
	}
	public int getTroopNormalSkillId(int id) {
		return Integer.parseInt(properties.getProperties(new StringBuffer("普通攻击技能").append(".").append(id).toString()));
	}
	
	public int getTroopType(int id) {
		return Integer.parseInt(properties.getProperties(new StringBuffer("兵种类型").append(".").append(id).toString()));
	}
}
