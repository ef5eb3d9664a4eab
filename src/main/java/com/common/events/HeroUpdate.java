/*
 * Event carrying a HeroBean together with an int fiefId and an int updateType.
 */
package com.common.events;

import com.common.valueObject.HeroBean;

public class HeroUpdate {
	private int fiefId;
	/**
	 * The field and its accessors are spelled herBean, so code that reads the bean must call
	 * getHerBean.
	 */
	private HeroBean herBean;
	private int updateType;

	public int getFiefId() {
		return fiefId;
	}

	public HeroBean getHerBean() {
		return herBean;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setHerBean(HeroBean herBean) {
		this.herBean = herBean;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}
