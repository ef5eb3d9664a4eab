/*
 * Loads the sweep language properties and the icon animation group once, when the singleton is
 * first created. It then maps a sweep type to its icon, name and description using keys built from
 * that type. If loading throws IOException, the stack trace is printed and both fields stay null.
 */
package com.lorlevo.sweep.object;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class SweepInfo {

	
	private static SweepInfo instance;
	private SweepInfo(){
		try {
			language = Properties.create(GameMIDlet.getLanguagePath()+"language_sweep.properties", "UTF-8");
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static SweepInfo getInstance(){
		if(instance == null){
			instance = new SweepInfo();
		}
		return instance;
	}
	
	private AnimationGroupData data;
	public Animation getIcon(int type, Hashtable imgData){
		// When no animation exists for this type (index -1), the default sweep animation is used
		// instead.
		int index = data.getAnimationIndex("扫荡_"+type);
		if(index == -1){
			index = data.getAnimationIndex("扫荡默认");
		}
		
		return new Animation(index, data, imgData);
	}
	
	private Properties language;
	public String getName(int type){
		return language.getProperties("扫荡."+type);
	}
	
	public String getDesc(int type){
		return language.getProperties("扫荡说明."+type);
	}
}
