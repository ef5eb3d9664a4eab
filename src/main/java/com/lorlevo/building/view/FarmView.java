/*
 * Reuses the house dialog with farm texts. initInfo fills the effect line and the fief and total
 * food output lines from the building_info_house properties by replacing placeholders. The fief
 * figure comes from FiefUtil for this building's field. The total comes from the resources bean.
 */
package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;
import com.util.properties.Properties;
import com.util.text.TextUtil;

public class FarmView extends HouseView {

	public FarmView(FunctionBuilding b) {
		super(b);
	}

	protected void initInfo(Properties properties, String effectName, String effectValue) {
		FiefDataBean field = FieldManager.getInstance().getField(super.building.getFieldId());
		buildingEffect = properties.getProperties("building_info_house.农田建筑效果");
		outputTitle = properties.getProperties("building_info_house.封地产粮");
		allOutputTitle = properties.getProperties("building_info_house.总产粮");
		String tmp = properties.getProperties("building_info_house.产出数值");
		buildingEffect = TextUtil.replace(buildingEffect, "${effectName}", effectName);
		buildingEffect = TextUtil.replace(buildingEffect, "${effectValue}", effectValue);
		// The same template serves both outputs. A fief food value of 120 replaces ${value} with
		// "120".
		outputValue = TextUtil.replace(tmp, "${value}", String.valueOf(FiefUtil.getFoodHour(field)));
		allOutputValue = TextUtil.replace(tmp, "${value}", String.valueOf(Resources.getInstance().getBean().getHourFood()));
	}
}
