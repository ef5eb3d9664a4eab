/*
 * Decides whether the equip port building signals that equipment work is possible. It needs more
 * than 50 of the named storage item, at least one equip and more than 50000 copper.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;

public class EquipInfoDisplay extends PortBuildingInfoDisplay {

	public EquipInfoDisplay(PortBuilding building) {
		super(building);
	}
	
	protected boolean isEquipOn(){
		StorageItem item = ItemStorage.getInstance().getItem("qianghuashi");
		ResourceBean bean = Resources.getInstance().getBean();
		// A null equip list counts as zero equips.
		int count = EquipManager.getInstance().getEquips() != null ? EquipManager.getInstance().getEquips().size() : 0;
		return item != null && item.getItem().getCount() > 50 && count > 0 && bean.getCopper() > 50000;
	}

}
