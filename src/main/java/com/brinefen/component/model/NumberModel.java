/*
 * Supplies the value a given number component holds, as a string.
 */
package com.brinefen.component.model;

import com.brinefen.component.NumberComponent;

public interface NumberModel {
	public String getValue(NumberComponent number);
}
