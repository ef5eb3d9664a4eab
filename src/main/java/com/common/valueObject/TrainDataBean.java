/*
 * Holds four ints keyed by lv, one cost per option named in the fields; the hours exist only in
 * the field names, not as stored numbers, and no value is checked, so an unset cost reads as 0.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TrainDataBeanReader.
 */
public class TrainDataBean {
	private int lv;
	private int twoHourCopper;
	private int sixHourCopper;
	private int twelveHourGold;

	public int getLv() {
		return lv;
	}

	public void setLv(int lv) {
		this.lv = lv;
	}

	public int getTwoHourCopper() {
		return twoHourCopper;
	}

	public void setTwoHourCopper(int twoHourCopper) {
		this.twoHourCopper = twoHourCopper;
	}

	public int getSixHourCopper() {
		return sixHourCopper;
	}

	public void setSixHourCopper(int sixHourCopper) {
		this.sixHourCopper = sixHourCopper;
	}

	public int getTwelveHourGold() {
		return twelveHourGold;
	}

	public void setTwelveHourGold(int twelveHourGold) {
		this.twelveHourGold = twelveHourGold;
	}
}
