package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BattleResourcePointBeanReader.
 */
public class BattleResourcePointBean {
	private ResourcePointBean point;
	private SimpleFieldBean field;

	public ResourcePointBean getPoint() {
		return point;
	}

	public void setPoint(ResourcePointBean point) {
		this.point = point;
	}

	public SimpleFieldBean getField() {
		return field;
	}

	public void setField(SimpleFieldBean field) {
		this.field = field;
	}
}
