/*
 * Gold costs for speeding up timers, computed from the remaining seconds. The athletic cost is
 * seconds divided by 300, rounded up. The building, tech and troop costs share one formula:
 * seconds divided by 900, rounded up, at least 1, then doubled.
 */
package com.common.logic;

/**
 * 生产逻辑相关
 * 
 * 
 */
public class ProduceLogic {

	/**
	 * 加速计算校阅消耗的金币计算 <br/>
	 * 金币=剩余时间 / 300秒(5分钟)，由小数点不是整数，进一位。最低为1金币。
	 * 
	 * @param remainSecond
	 *            剩余时间
	 * @return
	 */
	public static int getSpeedAthleticGoldCost(final long remainSecond) {
		int result = 0;
		// Zero or negative time costs 0 gold here, unlike the 900-second variants, which always
		// charge at least 2.
		if (remainSecond > 0.0f) {
			final float ff = remainSecond / 300.0f;
			result = (int) ff;
			// Any fraction adds one gold; e.g. 301 seconds gives about 1.003, so 2 gold.
			if (ff > result) {
				result += 1;
			}
			if (result <= 0) {
				result = 1;
			}
		}
		return result;
	}

	/**
	 * 加速计算建筑需要的金币<br/>
	 * 剩余时间 / 900秒(15分钟) ，由小数点不是整数，进一位，再乘2。最低为2金币。
	 * 
	 * @param remainSecond
	 * @return
	 */
	public static int getSpeedBuildingGoldCost(final long remainSecond) {
		final float ff = remainSecond / 900.0f;
		int result = (int) ff;
		if (ff > result) {
			result += 1;
		}
		// Non-positive time still counts as one step; e.g. 1000 seconds gives 2 steps, 4 gold.
		if (result <= 0) {
			result = 1;
		}
		return result * 2;
	}

	/**
	 * 加速科技金币计算方式<br/>
	 * 剩余时间 / 900秒(15分钟)，由小数点不是整数，进一位，再乘2。最低为2金币。
	 * 
	 * @param remainSecond
	 * @return
	 */
	public static int getSpeedTechGoldCost(final long remainSecond) {
		final float ff = remainSecond / 900.0f;
		int result = (int) ff;
		if (ff > result) {
			result += 1;
		}
		if (result <= 0) {
			result = 1;
		}
		return result * 2;
	}

	/**
	 * 加速新兵需要多少金币<br/>
	 * 剩余时间 / 900秒(15分钟)，由小数点不是整数，进一位，再乘2。最低为2金币。
	 * 
	 * @param remainSecond
	 * @return
	 */
	public static int getSpeedTroopGoldCost(final long remainSecond) {
		final float ff = remainSecond / 900.0f;
		int result = (int) ff;
		if (ff > result) {
			result += 1;
		}
		if (result <= 0) {
			result = 1;
		}
		return result * 2;
	}

}
