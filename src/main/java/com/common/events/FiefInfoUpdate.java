/*
 * Event wrapping one FiefInfoBean, exposed through the fief getter and setter.
 */
package com.common.events;

import com.common.valueObject.FiefInfoBean;

public class FiefInfoUpdate {
	private FiefInfoBean fief;

	public FiefInfoBean getFief() {
		return fief;
	}

	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}
}
