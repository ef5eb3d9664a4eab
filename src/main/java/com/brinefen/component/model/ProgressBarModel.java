/*
 * Supplies a progress bar's maximum and current values, both as long.
 */
package com.brinefen.component.model;

import com.brinefen.component.ProgressBarComponent;

public interface ProgressBarModel {
	public long getMaxValue(ProgressBarComponent bar);

	public long getCurrentValue(ProgressBarComponent bar);
}
