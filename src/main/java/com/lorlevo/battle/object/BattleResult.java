/*
 * Holds the outcome of one battle: a win flag, a result string, four numeric bonuses and two
 * Vectors of rewards. Equipment goes into equips as KeyValueBean and other items go into items as
 * PlayerItem. setBonus and setItems parse '|'-separated strings into these fields. The getters
 * return the stored Vectors themselves, so callers see later additions.
 */
package com.lorlevo.battle.object;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.util.text.TextUtil;

import java.util.Vector;

public class BattleResult {
	
	private int contribution;
	private int copper;//铜钱
	private int exp;
	private int food;
	private String result;
	private boolean win;
	private final int BONUS_COPPER = 0;
	private final int BONUS_FOOD = 1;
	private final int BONUS_EXP = 2;
	private final int BONUS_CONTRIBUTION = 3;
	/**
	 * Filled only by setItems; each call appends, so entries accumulate across repeated calls.
	 */
	private Vector items = new Vector();
	private Vector equips = new Vector();
	private final int ITEM_TYPE = 0;//道具类型
	private final int ITEM_ID = 1;//道具ID
	private final int ITEM_COUNT = 2; //道具数量
	private Vector heros = new Vector();
	
	public int getContribution() {
		return contribution;
	}
	public int getCopper() {
		return copper;
	}
	public Vector getEquips() {
		return equips;
	}
	public int getExp() {
		return exp;
	}
	public int getFood() {
		return food;
	}
	public Vector getHeros() {
		return heros;
	}
	public Vector getItems() {
		return items;
	}
	public String getResult() {
		return result;
	}
	public boolean isWin() {
		return win;
	}
	//0|0|0|0
	public void setBonus(String bo){
		// Expects at least four integers, in the order copper, food, exp, contribution. For
		// example "120|30|50|5" sets copper 120, food 30, exp 50 and contribution 5. Fewer parts
		// throw ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException after any earlier fields were already set.
		String[] bonus = TextUtil.split(bo, "|");
		this.copper = Integer.parseInt(bonus[BONUS_COPPER]);
		this.food = Integer.parseInt(bonus[BONUS_FOOD]);
		this.exp = Integer.parseInt(bonus[BONUS_EXP]);
		this.contribution = Integer.parseInt(bonus[BONUS_CONTRIBUTION]);
	}
	/*
	 * 设置物品
	 * 1_装备ID_数量
	 * 其他类型_道具ID_数量
	 * */
	public void setItems(String it){
		// An empty string leaves both Vectors unchanged.
		if(it.length() <= 0)
			return;
		String[] itemsTemp = TextUtil.split(it, "|");
		for(int i = 0; i < itemsTemp.length; i++)
		{
			String[] item = TextUtil.split(itemsTemp[i], "_");
			// Only type "1" is treated as equipment. For example "1_305_2|3_88_1" adds equipment
			// 305 with count 2 to equips and item 88 with count 1 to items.
			if(item[ITEM_TYPE].equals("1"))
			{
				KeyValueBean bb = new KeyValueBean();
				bb.setId(item[ITEM_ID]);
				bb.setValue(Integer.parseInt(item[ITEM_COUNT]));
				equips.addElement(bb);
			}
			else {
				PlayerItem pi = new PlayerItem();
				pi.setItemId(item[ITEM_ID]);
				pi.setCount(Integer.parseInt(item[ITEM_COUNT]));
				this.items.addElement(pi);
			}
		}
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setWin(boolean win) {
		this.win = win;
	}
}
