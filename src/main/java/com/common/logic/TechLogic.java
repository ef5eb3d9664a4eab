/*
 * Converts a tech upgrade's copper cost into gold at the level's rate from ResourceLogic, rounding
 * any leftover copper up to one more gold.
 */
package com.common.logic;

/**
 * 科技升级逻辑
 * 
 * 
 * 
 */
public class TechLogic {

	/**
	 * 科技升级所需铜钱折算成金币，不足1金币的部分进一位
	 * 
	 * @param copper
	 * @param level
	 * @return
	 */
	public static int upLvNeedGold(final int copper, final int level) {
		final int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(level);
		final int remainder = copper % oneGoldBuyCopper;
		final int gold = copper / oneGoldBuyCopper;
		return remainder != 0 ? gold + 1 : gold;
	}

}
