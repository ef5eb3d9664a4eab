/*
 * Carries an array of named hero tip beans, stored by reference and null until set.
 */
package com.common.controller.hero;

import com.common.valueObject.NamedHeroTipBean;

import framework.server.game.ControllerResponse;

public class NamedHeroTipsResponse extends ControllerResponse {
	private NamedHeroTipBean[] tips;

	public NamedHeroTipBean[] getTips() {
		return tips;
	}

	public void setTips(NamedHeroTipBean[] tips) {
		this.tips = tips;
	}
}
