package com.common.logic;

/**
 * 兵种逻辑相关. Troop ids 1-4 are the four troop types.
 */
public class TroopLogic {

	/**
	 * 是否前排兵种: types 1 and 2 stand in front, the others behind.
	 */
	public static boolean isBefore(int troopId) {
		return troopId == 1 || troopId == 2;
	}

	/**
	 * 兵营等级对应的部队容量: 1000 per level.
	 */
	public static int getProduceMax(int buildingLevel) {
		return buildingLevel * 1000;
	}
}
