/*
 * Reports whether a given check box is selected, so one model can serve several boxes.
 */
package com.brinefen.component.model;

import com.brinefen.component.CheckBoxComponent;

public interface CheckBoxModel {
	public boolean isSelect(CheckBoxComponent checkBox);
}
