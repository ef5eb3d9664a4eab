/*
 * Groups the possible kinds of battle target: a city, a fief, a field, a resource point or a
 * sweep. Each is a nested bean reference that stays null until set, and nothing here forces
 * exactly one of them to be present.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BattleTargetBeanReader.
 */
public class BattleTargetBean {
	private SimpleCityBean city;
	private FiefInfoBean fief;
	private SimpleFieldBean field;
	/**
	 * This type is BattleResourcePointBean, which itself pairs a ResourcePointBean with a
	 * SimpleFieldBean.
	 */
	private BattleResourcePointBean resourcePoint;
	private SweepBean sweep;

	public SimpleCityBean getCity() {
		return city;
	}

	public void setCity(SimpleCityBean city) {
		this.city = city;
	}

	public FiefInfoBean getFief() {
		return fief;
	}

	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}

	public SimpleFieldBean getField() {
		return field;
	}

	public void setField(SimpleFieldBean field) {
		this.field = field;
	}

	public BattleResourcePointBean getResourcePoint() {
		return resourcePoint;
	}

	public void setResourcePoint(BattleResourcePointBean resourcePoint) {
		this.resourcePoint = resourcePoint;
	}

	public SweepBean getSweep() {
		return sweep;
	}

	public void setSweep(SweepBean sweep) {
		this.sweep = sweep;
	}
}
