/*
 * Holds the display data for one tech type: a large icon, a small icon, a name, a description and
 * a short function text. TechManager builds one per type number from TechInfo.
 */
package com.lorlevo.tech.object;

import com.bralavio.animation.Animation;

public class TechType {

	private Animation icon;
	private String name;
	private String des;
	private String functionDes;
	private Animation tinyIcon;

	/**
	 * bigIcon is stored as icon and smallIcon as tinyIcon.
	 */
	public TechType(Animation bigIcon, Animation smallIcon, String name, String des, String function){
		this.icon = bigIcon;
		this.tinyIcon = smallIcon;
		this.name = name;
		this.des = des;
		this.functionDes = function;
		
	}
	
	
	public String getDes() {
		return des;
	}

	public String getFunctionDes(){
		return functionDes;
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
