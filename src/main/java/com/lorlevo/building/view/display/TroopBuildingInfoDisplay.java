/*
 * Troop building tip whose idle badge shows only when isPlayerLevelOn holds, population use is at
 * most 80% and copper and food both exceed 50000.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class TroopBuildingInfoDisplay extends
		DefaultFunctionBuildingInfoDisplay {

	public TroopBuildingInfoDisplay(FunctionBuilding building) {
		super(building);
	}

	protected boolean isIdleOn() {
		boolean idleOn = false;
		ResourceBean res = Resources.getInstance().getBean();
		// With max people 0 the ratio becomes Infinity or NaN, and either fails the 0.8 test; 800
		// used of 1000 gives exactly 0.8, which passes.
		double peopleRatio = (double)res.getUsedPeople() / res.getMaxPeople();
		if ( isPlayerLevelOn() && peopleRatio <= 0.8 &&
				res.getCopper() > 50000 &&
				res.getFood() > 50000){
			idleOn = true;
		}
		return idleOn;
	}
}
