/*
 * Holds one legion ranking row of rank, name, nation id, member count and prestige, with no logic
 * beyond get and set.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RankLegionBeanReader.
 */
public class RankLegionBean {
	private int rank;
	private String legionName;
	private int nationId;
	/**
	 * A stored int with no lower-bound check. Because 0 is both the default and a legal value, an
	 * unset count cannot be told apart from an empty one.
	 */
	private int memberCount;
	private int prestige;

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}
}
