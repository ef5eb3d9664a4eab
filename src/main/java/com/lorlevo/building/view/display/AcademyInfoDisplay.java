package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.tech.object.TechManager;

public class AcademyInfoDisplay extends DefaultFunctionBuildingInfoDisplay {

	public AcademyInfoDisplay(FunctionBuilding building) {
		super(building);
	}

	/**
	 * Idle while the player is below level 40 and no tech is being researched.
	 */
	protected boolean isIdleOn() {
		return isPlayerLevelOn() && !TechManager.getInstance().haveTechResearch();
	}
}
