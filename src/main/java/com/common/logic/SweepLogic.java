package com.common.logic;

/**
 * 扫荡逻辑
 */
public class SweepLogic {
	/**
	 * 刷新一次需要多少铜钱
	 * @param cooperPassLevel
	 * @param timeBuyId
	 * @return
	 */
	public static int getRefreshCopper(final int cooperPassLevel, final int timeBuyId){
		// Linear in cooperPassLevel, so level 3 costs 1500 copper.
		return 500 * cooperPassLevel;
	}
	
	/**
	 * 刷新一次需要多少金币
	 * @param cooperPassLevel
	 * @param timeBuyId
	 * @return
	 */
	public static int getRefreshGold(final int cooperPassLevel, final int timeBuyId){
		// Level 3 costs 150 gold.
		return 50 * cooperPassLevel;
	}
	
}
