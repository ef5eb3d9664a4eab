/*
 * Describes one purchasable card: a pay number, a consume code string, a gold amount, a hot-sale
 * flag and description text, each stored and returned unchanged.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CardInfoBeanReader.
 */
public class CardInfoBean {
	private int payNum;
	private String consumeCode;
	private int gold;
	/**
	 * Read through isHotSale, following JavaBean boolean naming; it is false until set.
	 */
	private boolean hotSale;
	private String desc;

	public int getPayNum() {
		return payNum;
	}

	public void setPayNum(int payNum) {
		this.payNum = payNum;
	}

	public String getConsumeCode() {
		return consumeCode;
	}

	public void setConsumeCode(String consumeCode) {
		this.consumeCode = consumeCode;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public boolean isHotSale() {
		return hotSale;
	}

	public void setHotSale(boolean hotSale) {
		this.hotSale = hotSale;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
