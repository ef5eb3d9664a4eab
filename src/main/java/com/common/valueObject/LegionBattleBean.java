package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionBattleBeanReader.
 */
public class LegionBattleBean {
	private int groupNum;
	private String legionName;

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}
}
