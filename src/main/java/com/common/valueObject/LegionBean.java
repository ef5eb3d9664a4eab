/*
 * Holds one legion's summary: names, member counts, prestige, nation and world ranks, an
 * announcement text, an id and a nationId, each stored and returned unchanged.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionBeanReader.
 */
public class LegionBean {
	private String name;
	/**
	 * Read through isChangeName; false until set, and independent of name.
	 */
	private boolean changeName;
	private String leaderName;
	/**
	 * No check keeps currMember at or below maxMember; both setters store any int, so values of 12
	 * and 10 are both accepted.
	 */
	private int currMember;
	private int maxMember;
	private int prestige;
	/**
	 * nationRank and worldRank are separate ints, and neither is derived from prestige or from the
	 * other.
	 */
	private int nationRank;
	private int worldRank;
	private String announce;
	/**
	 * id and nationId are two separate ints; setting one never changes the other.
	 */
	private int id;
	private int nationId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isChangeName() {
		return changeName;
	}

	public void setChangeName(boolean changeName) {
		this.changeName = changeName;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public int getCurrMember() {
		return currMember;
	}

	public void setCurrMember(int currMember) {
		this.currMember = currMember;
	}

	public int getMaxMember() {
		return maxMember;
	}

	public void setMaxMember(int maxMember) {
		this.maxMember = maxMember;
	}

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}

	public int getNationRank() {
		return nationRank;
	}

	public void setNationRank(int nationRank) {
		this.nationRank = nationRank;
	}

	public int getWorldRank() {
		return worldRank;
	}

	public void setWorldRank(int worldRank) {
		this.worldRank = worldRank;
	}

	public String getAnnounce() {
		return announce;
	}

	public void setAnnounce(String announce) {
		this.announce = announce;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}
}
