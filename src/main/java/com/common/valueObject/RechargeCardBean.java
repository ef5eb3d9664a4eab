/*
 * Groups a type code, an array of CardInfoBean and three strings, each with a plain getter and
 * setter.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by RechargeCardBeanReader.
 */
public class RechargeCardBean {
	private int type;
	/**
	 * The array is stored by reference and is null until set.
	 */
	private CardInfoBean[] beans;
	/**
	 * requestUrl and payCallBackUrl are held as given; nothing here parses, validates or joins
	 * them.
	 */
	private String requestUrl;
	private String cardName;
	private String payCallBackUrl;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public CardInfoBean[] getBeans() {
		return beans;
	}

	public void setBeans(CardInfoBean[] beans) {
		this.beans = beans;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getPayCallBackUrl() {
		return payCallBackUrl;
	}

	public void setPayCallBackUrl(String payCallBackUrl) {
		this.payCallBackUrl = payCallBackUrl;
	}
}
