/*
 * Pairs an equipment definition with its icon, which is loaded once at construction through
 * EquipInfo.
 */
package com.lorlevo.equip.object;

import com.common.valueObject.EquipBean;
import com.bralavio.animation.Animation;

public class EquipType {
	private EquipBean bean;
	private Animation icon;

	public EquipType(EquipBean bean) {
		this.bean = bean;
		this.icon = EquipInfo.getInstance().getIcon(bean.getEquipId());
	}

	public EquipBean getBean() {
		return bean;
	}

	public Animation getIcon() {
		return icon;
	}
}
