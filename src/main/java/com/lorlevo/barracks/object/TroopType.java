/*
 * Holds a troop's large icon, small icon, name and description. BarracksTypeManager builds one per
 * troop from the login response. Fields are set only in the constructor and read through getters,
 * with no setters.
 */
package com.lorlevo.barracks.object;

import com.bralavio.animation.Animation;

public class TroopType {

	private Animation icon;
	private Animation tinyIcon;
	private String name;
	private String desc;
	
	public TroopType(Animation icon,Animation tinyIcon,String name,String desc){
		this.icon = icon;
		this.tinyIcon = tinyIcon;
		this.name = name;
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public Animation getIcon() {
		return icon;
	}
	
	public String getName() {
		return name;
	}
	public Animation getTinyIcon() {
		return tinyIcon;
	}

	
	
}
