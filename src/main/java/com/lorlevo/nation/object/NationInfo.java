/*
 * Supplies nation display data. Icons come from the animation group that is loaded from icon.bin
 * under the game's group path when the singleton is first created. Texts come from the NationBean
 * cache in NationManager, and each text getter returns the unknow placeholder when no bean is
 * cached for the id.
 */
package com.lorlevo.nation.object;

import com.common.valueObject.NationBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class NationInfo {
	private static NationInfo instance;
	
	private String unknow = "?";
	
	private AnimationGroupData data;
	
	private NationInfo(){
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
	}
	
	public static NationInfo getInstance() {
		if (NationInfo.instance == null) {
			NationInfo.instance = new NationInfo();
		}
		return NationInfo.instance;
	}
	
	public Animation getChooseNationIcon(int nationId, Hashtable actions){
		// An id with no matching animation entry falls back to the default entry, so an unknown
		// nation still gets an icon; getIcon does the same with its own name prefix.
		int index = data.getAnimationIndex("选择国家_" + nationId);
		if(index == -1){
			index = data.getAnimationIndex("国家默认");
		}
		return new Animation(index, data, actions);
	}
	
	public String getDesc(int nationId) {
		NationBean bean = NationManager.getInstance().getNationBean(nationId);
		return bean != null ? bean.getDesc() : unknow;
	}
	
	public String getFlag(int nationId) {
		NationBean bean = NationManager.getInstance().getNationBean(nationId);
		return bean != null ? bean.getFlag() : unknow;
	}
	
	public Animation getIcon(int nationId, Hashtable actions) {
		int index = data.getAnimationIndex("国家_" + nationId);
		if(index == -1){
			index = data.getAnimationIndex("国家默认");
		}
		return new Animation(index, data, actions);
	}
	
	public String getKing(int nationId) {
		NationBean bean = NationManager.getInstance().getNationBean(nationId);
		return bean != null ? bean.getKingName() : unknow;
	}
	
	public String getName(int nationId) {
		NationBean bean = NationManager.getInstance().getNationBean(nationId);
		return bean != null ? bean.getName() : unknow;
	}
	
}
