/*
 * Reads and writes a slider's current number against its maximum; both are long values.
 */
package com.brinefen.component.model;

import com.brinefen.component.SliderComponent;

public interface SliderModel {
	public long getMaxNum(SliderComponent slider);

	public long getNum(SliderComponent slider);

	public void setNum(long num, SliderComponent slider);
}
