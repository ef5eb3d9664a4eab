package com.lorlevo.hero.object;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.player.Player;
import com.lorlevo.vip.object.VipData;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Hero texts, icons and counts shared by the hero views. Hero status: 0 idle, 1 captured by
 * others, 5 our captive, 10 in storage.
 */
public class HeroInfo {
	private static HeroInfo instance;
	private AnimationGroupData data;
	private Properties properties;

	private HeroInfo() {
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static HeroInfo getInstance() {
		if (instance == null) {
			instance = new HeroInfo();
		}
		return instance;
	}

	private String getText(String key) {
		return properties != null ? properties.getProperties(key) : null;
	}

	/** 等级, e.g. "12级"; used for players too. */
	public String getLevel(int level) {
		return TextUtil.replace(getText("将领等级"), "${level}", String.valueOf(level));
	}

	/** 职业 (troop class) name. */
	public String getJobTroop(int jobTroop) {
		return getText("将领职业." + jobTroop);
	}

	public String getStatusName(int status) {
		return getText("将领状态." + status);
	}

	public String getNameWithJob(String name, int jobTroop) {
		return name + " " + getJobTroop(jobTroop);
	}

	public String getHeroLevelJob(int level, int jobTroop) {
		return getLevel(level) + " " + getJobTroop(jobTroop);
	}

	public String getNameWithLJ(String name, int level, int jobTroop) {
		return name + " " + getHeroLevelJob(level, jobTroop);
	}

	/** Name, legion flag (already in brackets or ""), nation flag and level. */
	public String getNameWithLNU(String name, int level, String nation, String union) {
		return name + union + "(" + nation + ") " + getLevel(level);
	}

	private Animation getAnimation(String name, String defaultName, Hashtable images) {
		// 没有对应动画时用默认动画
		int index = data.getAnimationIndex(name);
		if (index == -1) {
			index = data.getAnimationIndex(defaultName);
		}
		return new Animation(index, data, images);
	}

	public Animation getIcon(int iconId, Hashtable images) {
		return getAnimation("将领_" + iconId, "将领默认", images);
	}

	/** Quality frame behind the portrait. */
	public Animation getBGIcon(int quality, Hashtable images) {
		return getAnimation("将领品质_" + quality, "将领品质默认", images);
	}

	// The pips repeat every five counts; the colour goes by the group of five.
	public Animation getHeroRebirthBaseIcon(int count, Hashtable images) {
		return getAnimation("转生暗_" + count / 5, "转生暗默认", images);
	}

	public Animation getHeroRebirthBrightIcon(int count, Hashtable images) {
		return getAnimation("转生亮_" + count / 5, "转生亮默认", images);
	}

	public Animation getHeroWineBaseIcon(int count, Hashtable images) {
		return getAnimation("对酒暗_" + count / 5, "对酒暗默认", images);
	}

	public Animation getHeroWineBrightIcon(int count, Hashtable images) {
		return getAnimation("对酒亮_" + count / 5, "对酒亮默认", images);
	}

	/** Heroes of a fief that count toward the cap: not captives (5), not stored (10). */
	public int getFiefHeroCount(FiefDataBean fief) {
		int count = 0;
		HeroBean[] heros = fief.getHeros();
		for (int i = 0; heros != null && i < heros.length; i++) {
			if (heros[i].getStatus() != 5 && heros[i].getStatus() != 10) {
				count++;
			}
		}
		return count;
	}

	public int getFiefStorageHeroCount(FiefDataBean fief) {
		int count = 0;
		HeroBean[] heros = fief.getHeros();
		for (int i = 0; heros != null && i < heros.length; i++) {
			if (heros[i].getStatus() == 10) {
				count++;
			}
		}
		return count;
	}

	/** Heroes of the current fief. */
	public int getCurrentHeroNum() {
		FiefDataBean fief = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
		return fief != null ? getFiefHeroCount(fief) : 0;
	}

	/**
	 * Heroes allowed in a fief: one per five player levels (at most 20) plus the VIP bonus, which
	 * VipData keeps apart from the level part.
	 */
	public int getMaxHeroNum() {
		int level = Player.getInstance().getBean().getLevel();
		return Math.min(20, (level + 4) / 5) + VipData.getInstance().getMaxHeroCount();
	}

	/** 训练中: a train time type is set. */
	public boolean isTraining(HeroBean bean) {
		return bean.getTrianTimeType() != 0;
	}

	/** Heroes of every fief that may train: not captured (1) and not captives (5). */
	public Vector getTrainHeros() {
		Vector heros = new Vector();
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		for (int i = 0; fields != null && i < fields.length; i++) {
			HeroBean[] beans = fields[i].getHeros();
			for (int j = 0; beans != null && j < beans.length; j++) {
				if (beans[j].getStatus() != 5 && beans[j].getStatus() != 1) {
					heros.addElement(beans[j]);
				}
			}
		}
		return heros;
	}

	public int getUsedTrainPlace() {
		int count = 0;
		Vector heros = getTrainHeros();
		for (int i = 0; i < heros.size(); i++) {
			if (isTraining((HeroBean) heros.elementAt(i))) {
				count++;
			}
		}
		return count;
	}

	/** Idle heroes of the same fief, other than the hero itself, that may be given up for it. */
	private Vector getExpendHeros(HeroBean bean) {
		Vector heros = new Vector();
		FiefDataBean fief = FieldManager.getInstance().getField(bean.getFiefId());
		HeroBean[] beans = fief != null ? fief.getHeros() : null;
		for (int i = 0; beans != null && i < beans.length; i++) {
			if (beans[i].getId() != bean.getId() && beans[i].getStatus() == 0 && !isTraining(beans[i])) {
				heros.addElement(beans[i]);
			}
		}
		return heros;
	}

	public Vector getHeroRebirthList(HeroBean bean) {
		return getExpendHeros(bean);
	}

	public Vector getHeroUpgradeList(HeroBean bean) {
		return getExpendHeros(bean);
	}
}
