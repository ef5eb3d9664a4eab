/*
 * Carries one player's profile as independent mutable fields with plain getters and setters.
 * Nothing is validated or computed: each setter overwrites one field and each getter returns it as
 * stored. Unset ints read 0 and unset Strings read null, and the order in which fields are filled
 * does not matter.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerInfoBeanReader.
 */
public class PlayerInfoBean {
	private int nationId;
	private int level;
	private String playerName;
	private int office;
	/**
	 * playerId and playerName are set separately, and nothing here keeps them consistent.
	 */
	private int playerId;
	private int honor;
	private String legionName;
	private int legionTitle;
	private int cityCount;
	private int fiefCount;
	private String titleName;
	private int prestige;
	/**
	 * A stored value only; the bean does not rank itself against other players.
	 */
	private int rank;
	private int iconId;
	private int maxTrainPlace;
	/**
	 * currExp and needExp sit side by side with no check that currExp stays below needExp. A
	 * caller computing progress, for example 30 of 120 giving 25 percent, must guard against a
	 * needExp of 0 itself.
	 */
	private int currExp;
	private int needExp;
	/**
	 * A String, unlike the int legionTitle; it reads null when unset, as legionName does.
	 */
	private String legionFlag;

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getOffice() {
		return office;
	}

	public void setOffice(int office) {
		this.office = office;
	}

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public int getHonor() {
		return honor;
	}

	public void setHonor(int honor) {
		this.honor = honor;
	}

	public String getLegionName() {
		return legionName;
	}

	public void setLegionName(String legionName) {
		this.legionName = legionName;
	}

	public int getLegionTitle() {
		return legionTitle;
	}

	public void setLegionTitle(int legionTitle) {
		this.legionTitle = legionTitle;
	}

	public int getCityCount() {
		return cityCount;
	}

	public void setCityCount(int cityCount) {
		this.cityCount = cityCount;
	}

	public int getFiefCount() {
		return fiefCount;
	}

	public void setFiefCount(int fiefCount) {
		this.fiefCount = fiefCount;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public int getPrestige() {
		return prestige;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public int getMaxTrainPlace() {
		return maxTrainPlace;
	}

	public void setMaxTrainPlace(int maxTrainPlace) {
		this.maxTrainPlace = maxTrainPlace;
	}

	public int getCurrExp() {
		return currExp;
	}

	public void setCurrExp(int currExp) {
		this.currExp = currExp;
	}

	public int getNeedExp() {
		return needExp;
	}

	public void setNeedExp(int needExp) {
		this.needExp = needExp;
	}

	public String getLegionFlag() {
		return legionFlag;
	}

	public void setLegionFlag(String legionFlag) {
		this.legionFlag = legionFlag;
	}
}
