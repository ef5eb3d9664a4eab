/*
 * Supplies the content string of a given text field component.
 */
package com.brinefen.component.model;

import com.brinefen.component.TextFieldComponent;

public interface TextFieldModel {
	public String getContent(TextFieldComponent textField);
}
