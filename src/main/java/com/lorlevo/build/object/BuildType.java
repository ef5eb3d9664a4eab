/*
 * Pairs a building type's display data with its rule data, which BuildingTypeManager fills with
 * the level-1 rule.
 */
package com.lorlevo.build.object;

import com.common.valueObject.BuildingDataBean;

public class BuildType {
	private BuildingType type;
	private BuildingDataBean rule;
	public BuildType(BuildingType type, BuildingDataBean rule){
		this.type = type;
		this.rule = rule;
	}
	public BuildingDataBean getRule() {
		return rule;
	}
	public BuildingType getType() {
		return type;
	}
	
	
}
