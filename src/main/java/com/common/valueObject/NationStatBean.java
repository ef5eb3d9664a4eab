package com.common.valueObject;

/**
 * Value object of the game protocol, filled by NationStatBeanReader.
 */
public class NationStatBean {
	private AttackCityBean acBean;
	private BattleStationBean bsBean;

	public AttackCityBean getAcBean() {
		return acBean;
	}

	public void setAcBean(AttackCityBean acBean) {
		this.acBean = acBean;
	}

	public BattleStationBean getBsBean() {
		return bsBean;
	}

	public void setBsBean(BattleStationBean bsBean) {
		this.bsBean = bsBean;
	}
}
