/*
 * Event holding a BuildingBean alongside an int fiefId, with a plain getter and setter for each,
 * and fiefId reads as zero if unset.
 */
package com.common.events;

import com.common.valueObject.BuildingBean;

public class BuildingUpdate {
	private BuildingBean building;
	private int fiefId;

	public BuildingBean getBuilding() {
		return building;
	}

	public int getFiefId() {
		return fiefId;
	}

	public void setBuilding(BuildingBean building) {
		this.building = building;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}
}
