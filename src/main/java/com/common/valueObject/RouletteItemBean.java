/*
 * Plain data holder with a good-item flag, position, index, paySumAbleGot and the PlayerItem it
 * carries. No field is checked or derived: each setter stores its argument as given, and the
 * defaults are false, 0 and null.
 */
package com.common.valueObject;

public class RouletteItemBean {
	// 是否为好物品
	private boolean isGoodItem;
	private int position;
	// 索引
	private int index;
	// 此物品的玩家信息
	private PlayerItem item;
	private int paySumAbleGot;

	public RouletteItemBean() {
	}

	public int getIndex() {
		return index;
	}

	public PlayerItem getItem() {
		return item;
	}

	public int getPaySumAbleGot() {
		return paySumAbleGot;
	}

	public int getPosition() {
		return position;
	}

	public boolean isGoodItem() {
		return isGoodItem;
	}

	public void setGoodItem(boolean isGoodItem) {
		this.isGoodItem = isGoodItem;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setItem(PlayerItem item) {
		this.item = item;
	}

	public void setPaySumAbleGot(int paySumAbleGot) {
		this.paySumAbleGot = paySumAbleGot;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
