/*
 * Pairs a tech's fixed display data (TechType) with its current server state (TechBean), which
 * updateBean replaces when an update arrives.
 */
package com.lorlevo.tech.object;

import com.common.valueObject.TechBean;

public class Tech {

	private TechType type;
	private TechBean bean;

	public Tech(TechType type, TechBean bean) {
		this.type = type;
		this.bean = bean;
	}

	public TechBean getBean() {
		return bean;
	}

	public TechType getType() {
		return type;
	}

	public void updateBean(TechBean bean) {
		this.bean = bean;
		
	}

}
