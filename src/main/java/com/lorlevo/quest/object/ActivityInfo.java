/*
 * Loads one shared icon animation group on the first getInstance call and builds activity icons
 * from it.
 */
package com.lorlevo.quest.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class ActivityInfo {
	
	private static ActivityInfo instance;
	
	private AnimationGroupData data;
	
	private ActivityInfo() {
		this.data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
	}

	public static ActivityInfo getInstance() {
		if (instance == null) {
			instance = new ActivityInfo();
		}
		return instance;
	}
	
	public Animation getIcon(int id, Hashtable resources) {
		// An id with no entry of its own falls back to the default icon's name. If that name is
		// missing too, -1 reaches the Animation constructor.
		int index = this.data.getAnimationIndex("活动_" + id);
		if (index == -1) {
			index = this.data.getAnimationIndex("活动_默认");
		}
		return new Animation(index, this.data, resources);
	}
}
