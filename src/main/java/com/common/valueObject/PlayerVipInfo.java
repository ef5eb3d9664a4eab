/*
 * Holds VIP-related numbers plus an array of VipInfoBean as plain mutable fields. Getters return
 * stored values unchanged, and no field is derived from another.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by PlayerVipInfoReader.
 */
public class PlayerVipInfo {
	private int vipCureFundParam;
	/**
	 * currPayGold and needPayGold are separate inputs. Nothing here compares them or recomputes
	 * vipLevel when either changes.
	 */
	private int currPayGold;
	private int vipLevel;
	private int maxHeroCount;
	private int needPayGold;
	/**
	 * Stored by reference and null until set, so callers must null-check it before iterating.
	 */
	private VipInfoBean[] vipInfos;

	public int getVipCureFundParam() {
		return vipCureFundParam;
	}

	public void setVipCureFundParam(int vipCureFundParam) {
		this.vipCureFundParam = vipCureFundParam;
	}

	public int getCurrPayGold() {
		return currPayGold;
	}

	public void setCurrPayGold(int currPayGold) {
		this.currPayGold = currPayGold;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public int getMaxHeroCount() {
		return maxHeroCount;
	}

	public void setMaxHeroCount(int maxHeroCount) {
		this.maxHeroCount = maxHeroCount;
	}

	public int getNeedPayGold() {
		return needPayGold;
	}

	public void setNeedPayGold(int needPayGold) {
		this.needPayGold = needPayGold;
	}

	public VipInfoBean[] getVipInfos() {
		return vipInfos;
	}

	public void setVipInfos(VipInfoBean[] vipInfos) {
		this.vipInfos = vipInfos;
	}
}
