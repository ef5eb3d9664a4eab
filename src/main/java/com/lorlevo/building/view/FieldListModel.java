package com.lorlevo.building.view;

import com.common.valueObject.FiefDataBean;

/**
 * Goes to the fief chosen in the fief list.
 */
public interface FieldListModel {
	void enterTo(FiefDataBean fief);
}
