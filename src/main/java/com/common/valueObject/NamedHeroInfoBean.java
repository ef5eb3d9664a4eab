/*
 * Describes one named hero: quality, nationId, name, level, growth, manage, power and intelli
 * ints, and a belongPlayer string. Unlike HeroBean, it carries no bonus, experience or time
 * fields.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by NamedHeroInfoBeanReader.
 */
public class NamedHeroInfoBean {
	private int quality;
	private int nationId;
	private String name;
	private int level;
	private int growth;
	/**
	 * manage, power and intelli are stored as given with no range check, and nothing here combines
	 * them.
	 */
	private int manage;
	private int power;
	private int intelli;
	/**
	 * Null until setBelongPlayer is called, so callers that display it should handle null.
	 */
	private String belongPlayer;

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getNationId() {
		return nationId;
	}

	public void setNationId(int nationId) {
		this.nationId = nationId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getGrowth() {
		return growth;
	}

	public void setGrowth(int growth) {
		this.growth = growth;
	}

	public int getManage() {
		return manage;
	}

	public void setManage(int manage) {
		this.manage = manage;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getIntelli() {
		return intelli;
	}

	public void setIntelli(int intelli) {
		this.intelli = intelli;
	}

	public String getBelongPlayer() {
		return belongPlayer;
	}

	public void setBelongPlayer(String belongPlayer) {
		this.belongPlayer = belongPlayer;
	}
}
