/*
 * Event wrapping one TechBean through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.TechBean;

public class TechUpdate {
	private TechBean tech;

	public TechBean getTech() {
		return tech;
	}

	public void setTech(TechBean tech) {
		this.tech = tech;
	}
}
