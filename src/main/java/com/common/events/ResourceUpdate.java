/*
 * Event wrapping one ResourceBean through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.ResourceBean;

public class ResourceUpdate {
	private ResourceBean resource;

	public ResourceBean getResource() {
		return resource;
	}

	public void setResource(ResourceBean resource) {
		this.resource = resource;
	}
}
