/*
 * Picks the info display for a building by testing its class, type code, timer and bean status in
 * a fixed order, and the first matching branch wins. Function buildings map to the function
 * display family and port buildings to the port family. Anything left unmatched yields null, so
 * callers must handle a null result.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.Building;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;

public class BuildingInfoDisplayFactory {

	public static BuildingInfoDisplay create(Building building){
		if(building instanceof FunctionBuilding){
			FunctionBuilding functionbuilding = (FunctionBuilding)building;
			// The timer checks run before the type switch, so a type-3 building with a non-null
			// time gets BuildingTimeDisplay here, not FarmInfoDisplay.
			if(functionbuilding.getType().getType() == 1 && functionbuilding.getTime() != null){
				return new HallTimeDisplay(functionbuilding);
			}else if(functionbuilding.getType().getType() == 1){
				return new HallInfoDisplay(functionbuilding);
			}else if(functionbuilding.getTime() != null){
				return new BuildingTimeDisplay(functionbuilding);
			}else if(functionbuilding.getBean().getStatus() == 1){
				return new BuildingProgressDisplay(functionbuilding);
			}else if(functionbuilding.getBean().getStatus() == 2){
				return new BuildingProgressDisplay(functionbuilding);
			}else if(functionbuilding.getType().getType() != 0){
				switch(functionbuilding.getType().getType()){
				case 2:
					return new HouseInfoDisplay(functionbuilding);
				case 3:
					return new FarmInfoDisplay(functionbuilding);
				case 4:
					return new AcademyInfoDisplay(functionbuilding);
				case 5:
				case 6:
					return new TroopBuildingInfoDisplay(functionbuilding);
				default:
					return new DefaultFunctionBuildingInfoDisplay(functionbuilding);
				}
			}
		}else if(building instanceof PortBuilding){
			PortBuilding portbuilding = (PortBuilding)building;
			switch(portbuilding.getType()){
			case 0:
				return new StorageInfoDisplay(portbuilding);
			case 1:
				return new MarketInfoDisplay(portbuilding);
			case 2:
				return new PractiseInfoDisplay(portbuilding);
			case 3:
				return new EquipInfoDisplay(portbuilding);
			}
		}
		return null;
	}
	
}
