/*
 * Turns on the population badge for a function building when four conditions all hold: the
 * player's level is below 40, this building is below level 10, used population has reached or
 * passed the maximum, and no type-2 building in the fief has a lower level than this one.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class HouseInfoDisplay extends DefaultFunctionBuildingInfoDisplay {
	
	public HouseInfoDisplay(FunctionBuilding building) {
		super(building);
	}
	
	protected boolean isPeopleOn(){
		boolean isPlayerLevelHigh = this.isPlayerLevelOn();
		boolean isBuildingLevelLow = building.getBean().getLevel() < 10;
		ResourceBean res = Resources.getInstance().getBean();
		// The cast makes this a floating-point division. A maximum of 0 therefore gives infinity
		// (true) when any population is used, and NaN (false) when none is.
		boolean isPeopleLack = ((double) res.getUsedPeople() / res.getMaxPeople()) >= 1.0;
		FiefDataBean fief = FieldManager.getInstance().getField(building.getFieldId());
		boolean isLocalLow = true;
		for(int i = 0; isLocalLow && i < fief.getBuildings().length; i++){
			if(fief.getBuildings()[i].getType() == 2 && building.getBean().getLevel() > fief.getBuildings()[i].getLevel()){
				isLocalLow = false;
			}
		}
		return isPlayerLevelHigh && isBuildingLevelLow && isPeopleLack && isLocalLow;
	}
	
}
