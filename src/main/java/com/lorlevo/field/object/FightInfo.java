/*
 * Lazily creates one shared holder of the expedition language file and the icon group, and builds
 * property keys from target ids to return texts, levels, id lists and icons. If loading fails, the
 * exception is printed and the unloaded field stays null.
 */
package com.lorlevo.field.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

/**
 * 封装了出征语言与图标数据、供UI视图调用的类
 */
public class FightInfo {
	private static FightInfo instance = null;

	private Properties language;
	private AnimationGroupData data;

	private FightInfo() {
		try {
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_fight.properties", "utf-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static FightInfo getInstance() {
		if (instance == null) {
			instance = new FightInfo();
		}
		return instance;
	}
	//出征剩余次数的文字
	public String getBattleRemainTime(){
		return language.getProperties("出征剩余次数");
	}
	//出征目标的奖励描述
	public String getBattleTargetAward(int id) {
		return language.getProperties("出征."+id+".奖励");
	}
	//出征目标的说明信息
	public String getBattleTargetDesc(int id){
		return language.getProperties("出征."+id+".说明");
	}
	//出征目标的图标，找不到时使用默认图标
	public Animation getBattleTargetIcon(int id) {
		// A missing icon yields -1 and falls back to the default expedition icon; no param table
		// is passed.
		int pictureId = data.getAnimationIndex("出征"+id);
		if (pictureId == -1) {
			pictureId = data.getAnimationIndex("默认出征");
		}
		return new Animation(pictureId, data, null);
	}
	//获得所有可以出征目标的ID
	public String[] getBattleTargetIds() {
		// The id list is a single comma-separated property, e.g. "1,2,3" gives three ids.
		return TextUtil.split(language.getProperties("出征类型ID"), ",");
	}
	//出征目标的等级要求
	public int getBattleTargetLevel(int targetId) {
		// The level property must hold a decimal integer, or parseInt throws
		// NumberFormatException.
		return Integer.parseInt(language.getProperties("出征."+targetId+".等级要求"));
	}
	//出征目标的提示
	public String getBattleTargetTip(int id) {
		return language.getProperties("出征."+id+".提示");
	}
	//出征目标的名字
	public String getBattleTargetTitle(int id){
		return language.getProperties("出征."+id+".名称");
	}
	//获得带名称和等级的目标名称信息
	public String getFiefName(String name,int level) {	
		// ${name} is replaced first and ${level} second, e.g. name A with level 5 fills both
		// placeholders of the template.
		String tmp = TextUtil.replace(language.getProperties("ui_fight.名称等级"), "${name}", name);
		tmp = TextUtil.replace(tmp, "${level}", String.valueOf(level));
		return tmp;
	}
	public String[] getFieldTargetIds(){
		// Uses the same comma-separated format as the expedition ids.
		return TextUtil.split(language.getProperties("掠夺野地类型"),",");
	}
	public String getTargetOpenPrompt(int level){
		return TextUtil.replace(language.getProperties("出征开放提示"), "${level}", String.valueOf(level));
	}
}
