/*
 * Event wrapping one CityNationBean, stored and returned as the same reference through its getter
 * and setter.
 */
package com.common.events;

import com.common.valueObject.CityNationBean;

public class CityNationUpdate {
	private CityNationBean cityNation;

	public CityNationBean getCityNation() {
		return cityNation;
	}

	public void setCityNation(CityNationBean cityNation) {
		this.cityNation = cityNation;
	}
}
