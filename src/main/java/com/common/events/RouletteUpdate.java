/*
 * Event carrying an array of RouletteItemBean named rris, stored and returned by reference.
 */
package com.common.events;

import com.common.valueObject.RouletteItemBean;

public class RouletteUpdate {
	private RouletteItemBean[] rris;

	public RouletteItemBean[] getRris() {
		return rris;
	}

	public void setRris(RouletteItemBean[] rris) {
		this.rris = rris;
	}
}
