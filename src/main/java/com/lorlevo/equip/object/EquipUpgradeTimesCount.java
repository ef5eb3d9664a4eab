/*
 * Estimates the materials, copper and gold needed for ten upgrades of one item, using the rule
 * tables and appoint quality held by EquipManager.
 */
package com.lorlevo.equip.object;

import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.PlayerEquipBean;

public class EquipUpgradeTimesCount {
	private static EquipUpgradeTimesCount instance;
	public static EquipBaseRuleBean[] equipBaseRuleBeans;
	private int appointQuality;

	public static EquipUpgradeTimesCount getInstance() {
		if (instance == null) {
			instance = new EquipUpgradeTimesCount();
		}
		return instance;
	}
	
	public static void init(){
		instance = new EquipUpgradeTimesCount();
	}

	/**
	 * 0 nextItems; 1 nextCopper; 2 nextGold; 3 nextSorry;
	 */
	public int[] getTenTimesCount(PlayerEquipBean equip) {
		appointQuality = EquipManager.getInstance().getAppointQuality();
		int part = EquipManager.getInstance().getType(
				equip.getEquipId()).getBean().getPart();
		int lv = equip.getLevel();
		equipBaseRuleBeans = EquipManager.getInstance()
				.getEquipBaseRuleBean();
		int rateindex = 0, partindex = 0;
		boolean findpart = true, findrate = true;
		for (int i = 0; i < equipBaseRuleBeans.length; i++) {

			if ((part == equipBaseRuleBeans[i].getPart()) && findpart) {
				partindex = i;
				findpart = false;
			}
			if (lv == equipBaseRuleBeans[i].getLevel() && findrate) {
				rateindex = i;
				findrate = false;
			}
			// Stops scanning once both the first part match and the first level match are found.
			if (!(findpart || findrate)) {
				break;
			}
		}
		float[] stuffArray = new float[4];
		float rate = equipBaseRuleBeans[rateindex].getRate();
		int items = equipBaseRuleBeans[partindex].getItems();
		int copper = equipBaseRuleBeans[partindex].getCopper();
		int gold = equipBaseRuleBeans[partindex].getGold();
		if (equip.getQuality() <= 0) {
			// Level offsets 0..9 sum to 45, so ten steps cost base*45 plus base*rate*10. For
			// example, items 2 with rate 1.5 gives 90+30 = 120.
			stuffArray[0] = items * 45 + items * rate * 10;
			stuffArray[1] = rate * copper * 10 + copper * 45;
			stuffArray[2] = 0;
			stuffArray[3] = 0;
		} else if (equip.getQuality() > appointQuality && lv > 20) {
			if (lv >= equip.getFlagLv()) {// 已达到偶遇等级
				stuffArray[0] = 0;
				stuffArray[1] = 0;
				stuffArray[2] = rate * gold * 10 + gold * 45;
				stuffArray[3] = 0;
			} else {// 未达到偶遇等级
				// For example, flagLv 25 at level 22 gives count 3. Copper and index-3 items cover
				// those 3 steps, and gold covers the other 7: 7*31*gold + 21*gold = 238*gold.
				int count = Math.min(equip.getFlagLv() - lv, 10);// 距离偶遇还差几次
				stuffArray[3] = items * ((count - 1) * count / 2)
						+ items * rate * count;// 未偶遇前的万能材料消耗
				stuffArray[1] = rate * copper
						* count
						+ (count - 1) * count / 2
						* copper;// 未偶遇前的铜钱消耗
				stuffArray[2] = (10 - count) * gold * 31
						+ (10 - count) * (10 - count - 1) / 2 * gold;// 黄金消耗
				stuffArray[0] = 0;
			}
		} else {
			stuffArray[3] = items * 45 + items * rate * 10;
			stuffArray[1] = rate * copper * 10 + copper * 45;
			stuffArray[2] = 0;
			stuffArray[0] = 0;
		}

		int[] intstuffArray = new int[4];
		for (int i = 0; i < stuffArray.length; i++) {
			// The cast truncates fractional costs toward zero.
			intstuffArray[i] = (int) stuffArray[i];
		}
		return intstuffArray;
	}

}
