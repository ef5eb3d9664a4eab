/*
 * Lazily creates one shared holder of the field language file and the icon animation group, and
 * turns numeric ids into property keys or icon indices. If either resource fails to load, the
 * exception is printed and the unloaded field stays null.
 */
package com.lorlevo.field.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 封装了野地语言与图标数据、供UI视图调用的类
 */
public class FieldInfo {
	private static FieldInfo instance = null;

	private Properties language;
	private AnimationGroupData data;

	private FieldInfo() {
		try {
			language = Properties.create(GameMIDlet.getLanguagePath() + "language_field.properties", "utf-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static FieldInfo getInstance() {
		if (instance == null) {
			instance = new FieldInfo();
		}
		return instance;
	}

	/**
	 * Each key joins a prefix and the id, e.g. id 3 reads 野地.3.说明.
	 */
	public String getFieldDes(int id) {
		return language.getProperties("野地." + id + ".说明");
	}

	public String getFieldOutput(int type) {
		return language.getProperties("野地产出类型." + type);
	}

	public Animation getIcon(int id, Hashtable param) {
		int pictureId = data.getAnimationIndex("野地_" + id);
		// -1 means no icon is named for this id, so the default field icon is used.
		if (pictureId == -1) {
			pictureId = data.getAnimationIndex("野地默认");
		}
		return new Animation(pictureId, data, param);
	}

	public String getName(int id) {
		return language.getProperties("野地." + id);
	}

	public String getProduce(int id) {
		return language.getProperties("野地产出." + id);
	}

	public String getStatusName(int id) {
		return language.getProperties("封地状态." + id);
	}
}
