/*
 * Holds a compact city record: ids, a flag string, map coordinates, a type, a fief count and an
 * effect pair. All are plain fields with getters and setters.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SimpleCityBeanReader.
 */
public class SimpleCityBean {
	private int id;
	private int nationId;
	private String nationFlag;
	/**
	 * x and y are independent ints with no bounds check, so (0, 0) is both the default and a
	 * storable position.
	 */
	private int x;
	private int y;
	private int type;
	private int currFiefs;
	/**
	 * effectType and effectNumber are separate fields; the class does not require one to be set
	 * when the other is.
	 */
	private int effectType;
	private int effectNumber;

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

	public String getNationFlag() {
		return nationFlag;
	}

	public void setNationFlag(String nationFlag) {
		this.nationFlag = nationFlag;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCurrFiefs() {
		return currFiefs;
	}

	public void setCurrFiefs(int currFiefs) {
		this.currFiefs = currFiefs;
	}

	public int getEffectType() {
		return effectType;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public int getEffectNumber() {
		return effectNumber;
	}

	public void setEffectNumber(int effectNumber) {
		this.effectNumber = effectNumber;
	}
}
