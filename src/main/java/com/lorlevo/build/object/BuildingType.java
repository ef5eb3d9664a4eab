/*
 * Holds one building type's display data: its icon animation, animation name, name, description,
 * effect text and numeric type code, all set once in the constructor and exposed only through
 * getters.
 */
package com.lorlevo.build.object;

import com.bralavio.animation.Animation;

public class BuildingType {
	private Animation icon;
	private String aniName;
	private String name;
	private String buildingDes;
	private String buildingEffect;
	/**
	 * BuildingTypeManager stores each instance under String.valueOf of this code.
	 */
	private int type;
	public BuildingType(Animation icon, String aniName, String name, String buildingDes, String buildingEffect, int type){
		this.icon = icon;
		this.aniName = aniName;
		this.name = name;
		this.buildingDes = buildingDes;
		this.buildingEffect = buildingEffect;
		this.type = type;
	}
	public String getAniName() {
		return aniName;
	}
	public String getBuildingDes() {
		return buildingDes;
	}
	public String getBuildingEffect() {
		return buildingEffect;
	}
	public Animation getIcon() {
		return icon;
	}
	public String getName() {
		return name;
	}
	public int getType() {
		return type;
	}	
}
