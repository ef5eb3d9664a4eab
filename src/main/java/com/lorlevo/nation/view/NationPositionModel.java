package com.lorlevo.nation.view;

import com.common.valueObject.TitleBean;

/**
 * Advance action of a title row.
 */
public interface NationPositionModel {
	void advancePosition(TitleBean title);
}
