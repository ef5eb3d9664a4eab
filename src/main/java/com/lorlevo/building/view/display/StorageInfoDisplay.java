/*
 * Port-building overlay that switches its exchange hint on whenever MallItemManager reports that
 * exchange is possible.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.mall.object.MallItemManager;

public class StorageInfoDisplay extends PortBuildingInfoDisplay {

	public StorageInfoDisplay(PortBuilding building) {
		super(building);
	}

	protected boolean isExchangeOn() {
		return MallItemManager.getInstance().isCanExchange();
	}
}
