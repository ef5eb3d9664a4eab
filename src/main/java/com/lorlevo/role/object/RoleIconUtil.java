/*
 * Loads the icon.bin animation group once and builds player icon animations from it by name.
 */
package com.lorlevo.role.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class RoleIconUtil {
	private static RoleIconUtil instance;
	private AnimationGroupData data;
	private RoleIconUtil(){
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
	}
	public static RoleIconUtil getInstance(){
		if(instance == null){
			instance = new RoleIconUtil();
		}
		return instance;
	}
	
	public Animation getIcon(int aniId,Hashtable values){
		// Looks up the animation named after aniId; when it is missing (-1), the default player
		// animation's index is used as found.
		int index = data.getAnimationIndex("玩家_" + aniId);
		if(index == -1){
			index = data.getAnimationIndex("玩家默认");
		}
		return new Animation(index,data,values);
	}
}
