package com.common.logic;

/**
 * 封地逻辑相关
 */
public class FiefLogic {

	/**
	 * 玩家等级可拥有的封地数: one at the start, one more every 10 levels, at most 5.
	 */
	public static int getMaxFiefCount(int playerLevel) {
		return Math.min(1 + playerLevel / 10, 5);
	}

	/**
	 * 开辟第n个封地所需的铜钱 (and the same amount of food): 10000 for each fief already held.
	 */
	public static int getCreateFiefNeedRes(int fiefOrdinal) {
		return (fiefOrdinal - 1) * 10000;
	}
}
