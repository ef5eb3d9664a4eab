package com.lorlevo.nation.view;

import com.common.valueObject.SimpleCityBean;

/**
 * Create action of a city row.
 */
public interface NationCityRowModel {
	void createNation(SimpleCityBean city);
}
