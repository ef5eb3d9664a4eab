package com.brinefen.component.model;

import com.brinefen.component.TextComponent;

/**
 * A null text leaves the component's own text from the layout.
 */
public interface TextModel {
	public String getText(TextComponent text);
}
