package com.common.gameRule;

import framework.server.game.IGameRuleHelper;

/**
 * 静态规则数据, handed row by row to an IGameRuleHelper.
 */
public class GameRuleData {
	private IGameRuleHelper helper;

	public GameRuleData(IGameRuleHelper helper) {
		this.helper = helper;
	}

	/**
	 * 城池: id, type (城市规模 1-3), effectType (城市生产类型: 1 copper, 2 food, 3 recruit time),
	 * neighbouring city ids. Every city id the server sends must have a row here.
	 */
	public void initCity() {
		helper._ci(1, 3, 1, "2,3");
		helper._ci(2, 2, 2, "1,4");
		helper._ci(3, 2, 3, "1,5");
		helper._ci(4, 1, 1, "2,6");
		helper._ci(5, 1, 2, "3,7");
		helper._ci(6, 1, 3, "4,8");
		helper._ci(7, 1, 1, "5,8");
		helper._ci(8, 2, 2, "6,7");
	}
}
