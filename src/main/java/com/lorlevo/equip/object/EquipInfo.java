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
	 * Looks up the icon "装备_" + equipId in icon.bin and falls back to "装备默认" when that name is
	 * missing (index -1).
	 */
	public Animation getIcon(String equipId) {
		AnimationGroupData ani1 = Load.getInstance().getAni(GameMIDlet.getGroupPath()+ "icon.bin");
		int index1 = ani1.getAnimationIndex("装备_" + equipId);
		if(index1 == -1){
			index1 = ani1.getAnimationIndex("装备默认");
		}
		Animation animation1 = new Animation(index1, ani1, null);
		
		return animation1;
	}
    
}
