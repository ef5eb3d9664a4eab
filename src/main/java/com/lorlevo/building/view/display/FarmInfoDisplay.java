/*
 * Turns on the food-low badge for a function building when four conditions all hold: the player's
 * level is below 40, food is under 10000, this building is below level 10, and it is the
 * lowest-level type-3 building in its fief.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;

public class FarmInfoDisplay extends DefaultFunctionBuildingInfoDisplay {
	
	public FarmInfoDisplay(FunctionBuilding building) {
		super(building);
	}

	protected boolean isFoodOn(){
		boolean isPlayerLevelHigh = this.isPlayerLevelOn();
		boolean isFoodLow = Resources.getInstance().getBean().getFood() < 10000;
		boolean isBuildingLevelLow = building.getBean().getLevel() < 10;
		FiefDataBean fief = FieldManager.getInstance().getField(building.getFieldId());
		boolean isLocalLow = true;
		// The loop stops as soon as any type-3 building has a lower level. With farms at levels 4
		// and 6, only the level-4 farm can show the badge, and a tie does not block it.
		for(int i = 0; isLocalLow && i < fief.getBuildings().length; i++){
			if(fief.getBuildings()[i].getType() == 3 && building.getBean().getLevel() > fief.getBuildings()[i].getLevel()){
				isLocalLow = false;
			}
		}
		return isPlayerLevelHigh && isFoodLow && isBuildingLevelLow && isLocalLow;
	}
	
}
