package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

/**
 * The hall (type 1) while a timer runs: the time label on the hall's own layout.
 */
public class HallTimeDisplay extends BuildingTimeDisplay {

	public HallTimeDisplay(FunctionBuilding building) {
		super("hall_time.bin", building);
	}
}
