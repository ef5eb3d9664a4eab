/*
 * Loads the icon animation for an equipment id from the shared icon group, through a lazily
 * created single instance.
 */
package com.lorlevo.equip.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

public class EquipInfo {
	private static EquipInfo instance;
	
	private EquipInfo() {
	}

	public static EquipInfo getInstance() {
		if (instance == null) {
			instance = new EquipInfo();
		}
		return instance;
	}
	
	/**
	 * Looks up the animation named with a fixed prefix plus the equip id, and uses the default
	 * equipment animation when that name is missing (index -1).
	 */
	public Animation getIcon(String equipId) {
		AnimationGroupData group = Load.getInstance().getAni(GameMIDlet.getGroupPath()+ "icon.bin");
		int index = group.getAnimationIndex("装备_" + equipId);
		if(index == -1){
			index = group.getAnimationIndex("装备默认");
		}
		return new Animation(index, group, null);
	}
    
}
