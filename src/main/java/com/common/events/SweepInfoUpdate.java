/*
 * Event wrapping one SweepInfoBean, read and written through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.SweepInfoBean;

public class SweepInfoUpdate {
	private SweepInfoBean sweepInfo;

	public SweepInfoBean getSweepInfo() {
		return sweepInfo;
	}

	public void setSweepInfo(SweepInfoBean sweepInfo) {
		this.sweepInfo = sweepInfo;
	}
}
