package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

/**
 * The hall (type 1) with no timer: name and level on the hall's own layout.
 */
public class HallInfoDisplay extends FunctionBuildingInfoDisplay {

	public HallInfoDisplay(FunctionBuilding building) {
		super("hall_name.bin", building);
	}
}
