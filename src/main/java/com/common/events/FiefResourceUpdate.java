/*
 * Event carrying an int fiefId and a BakFiefResourceBean. The class defines setters for both
 * fields and no getters.
 */
package com.common.events;

import com.common.valueObject.BakFiefResourceBean;

public class FiefResourceUpdate {
	private int fiefId;
	private BakFiefResourceBean fiefResource;

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setFiefResource(BakFiefResourceBean fiefResource) {
		this.fiefResource = fiefResource;
	}
}
