/*
 * Event wrapping a single ConfigBean, which the class lets callers set but not read.
 */
package com.common.events;

import com.common.valueObject.ConfigBean;

public class ConfigUpdate {
	private ConfigBean config;

	public void setConfig(ConfigBean config) {
		this.config = config;
	}
}
