package com.brinefen.component.model;

import com.brinefen.component.ButtonComponent;

/**
 * A null text leaves the button's own text from the layout.
 */
public interface ButtonModel extends ComponentModel {
	public String getButtonText(ButtonComponent button);
}
