/*
 * Turns donated copper (times 2.5, divided by 60) or donated food (divided by 60) into
 * contribution points, rounding half up.
 */
package com.common.logic;

/**
 * 个人国家力量逻辑
 */
public class NationLogic {

	/**
	 * 捐献铜钱贡献值=捐献值×2.5/60，由小数不是整数四舍五入
	 * 
	 * @param coppernum
	 * @return
	 */
	public static int addContributionByCopper(final long coppernum) {
		double a = 2.5 * (float) coppernum;
		float b = (float) (a / 60.0);
		// Only the first decimal digit decides the rounding; e.g. 90 copper gives 3.75, digit 7,
		// so 4 points.
		int e = (int) (b * 10 % 10);
		return e >= 5 ? (int) (b + 1) : (int) (b);
	}

	/**
	 * 捐献粮草贡献值=捐献值÷60,由小数不是整数四舍五入
	 * 
	 * @param foodnum
	 * @return
	 */
	public static int addContributionByFood(final long foodnum) {
		float m = foodnum / 60F;
		int n = (int) (m * 10 % 10);
		return n >= 5 ? (int) (m + 1) : (int) (m);
	}

}
