package com.common.logic;

import com.common.valueObject.HeroBean;

/**
 * 武将逻辑
 */
public class HeroLogic {

	/** 招降金币比例 */
	private static float persuadeGoldRate = 1F;
	/** 治疗伤兵金币比例 */
	private static float cureInjureTroopRate = 1F;
	/** 防御加成系数 */
	public static float defens = 30.0F;

	/**
	 * 提高忠诚度需要多少铜钱
	 * 
	 * @param h
	 * @param loyaltyAdd
	 * @return
	 */
	public static int addLoyaltyNeedCopper(HeroBean h, final int loyaltyAdd) {
		// Growth times points added. For example, growth 100 and +5 loyalty cost 500 copper.
		return (1 * h.getGrowth()) * loyaltyAdd;
	}

	/**
	 * 提高忠诚度需要多少金币
	 * 
	 * @param h
	 * @param level
	 * @param loyaltyAdd
	 * @return
	 */
	public static int addLoyaltyNeedGold(HeroBean h, final int level, final int loyaltyAdd) {
		// Rounds up. At level 50 one gold buys 5000 copper, so 12000 copper is 3 gold. Level must
		// be at least 1 or the division throws.
		final int addLoyaltyCopper = addLoyaltyNeedCopper(h, loyaltyAdd);
		final int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(level);
		int gold = addLoyaltyCopper / oneGoldBuyCopper;
		final int remainder = addLoyaltyCopper % oneGoldBuyCopper;
		if (remainder != 0) {
			gold = gold + 1;
		} 
		return gold;
	}

	/**
	 * 治疗伤兵需要多少铜钱
	 * 
	 * @param cureTroopAmount
	 * @param troopRate
	 * @return
	 */
	public static int cureInjureTroopNeedCopper(int cureTroopAmount, int troopRate) {
		// Integer division truncates, so 7 troops at rate 3 cost 21/5 = 4 copper.
		return cureTroopAmount * troopRate / 5;
	}
	
	
/**
	 * 治疗伤兵需要多少金币
	 * 
	 * @param cureTroopAmount
	 * @param troopRate
	 * @param payerLevel
	 * @return
	 */
	public static int cureInjureTroopNeedGold(int cureTroopAmount, int troopRate, int payerLevel ) {
		int copper = cureInjureTroopNeedCopper(cureTroopAmount, troopRate); 
		final int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(payerLevel);
		int gold = copper / oneGoldBuyCopper;
		if (copper % oneGoldBuyCopper > 0) {
			gold = gold + 1;
		}  
		// With the rate at 1 this leaves gold unchanged; any other rate truncates toward zero.
		gold = (int) (gold * cureInjureTroopRate);
		return gold;
	}
	

	/**
	 * 获取武将攻击加成
	 * 
	 * @param level
	 * @return
	 */
	public static int getAttackAddition(int level) {
		// Returns ceil(50·level/200) + 1. Level 4 gives 2 and level 5 gives 3.
		int ext = 0;
		if (50 * level % 200 != 0)
			ext = 1;
		ext += 50 * level / 200 + 1;
		return ext;
	}

	/**
	 * 获取武将守城加成
	 * 
	 * @param level
	 * @return
	 */
	public static int getDefenseAddition(int level) {
		int ext = 0;
		// Same shape with the public defens factor, so changing defens changes every result. Level
		// 10 gives 300/200, which is 1 remainder 100, so the result is 3.
		if ((int) (defens * level % 200.0F) != 0) {
			ext = 1;
		}
		ext += (int) (defens * level / 200.0F) + 1;
		return ext;
	}

	/**
	 * 获取当前城的驻守上限武将数量
	 * 
	 * @param castleLevel
	 * @return
	 */
	public static int getHeroAmount(int castleLevel) {
		// Returns ceil(castleLevel/5) capped at 20. Level 7 gives 2 and level 0 gives 0.
		int amount = 0;
		if (castleLevel % 5 != 0)
			amount = 1;
		amount += castleLevel / 5;
		if (amount > 20)
			amount = 20;
		return amount;
	}

	/**
	 * 
	 * @param castleLevel
	 * @param debugNum
	 * @return
	 */
	public static int getHeroAmount(int castleLevel, int debugNum) {
		int amount = 0;
		if (castleLevel % 5 != 0) {
			amount = 1;
		}
		amount += castleLevel / 5;
		// debugNum is added before the cap, so the total still never exceeds 20.
		amount += debugNum;
		if (amount > 20) {
			amount = 20;
		}
		return amount;
	}

	/**
	 * 最大体力
	 * 
	 * @param hero
	 * @return
	 */
	public static int getMaxStrength(final HeroBean hero) {
		return getMaxStrengthByLv(hero.getLevel());
	}

	public static int getMaxStrengthByLv(final int level) {
		// Level 1 gives 100, and each further level adds 2.
		return 100 + (level - 1) * 2;
	}

	/**
	 * 最大兵力
	 * 
	 * @param hero
	 * @return
	 */
	public static int getMaxTroop(final HeroBean hero) {
		// Level 10 with manage plus bonus of 50 gives 200 + 100 + 150 = 450.
		return hero.getLevel() * 20 + 100 + (hero.getManage() + hero.getManageAdd()) * 3;
	}

	/**
	 * 重置剩余属性点
	 * @param level
	 * @param growth
	 * @return
	 */
	public static int getRremainPoint(final int level, int growth) { // (Lv -1) * 成长/100 * 3
		// Float math truncated at the end. Level 85 with growth 102 gives 3 × 85.68, so the result
		// is 257.
		return (int) (3F * ((float) (level - 1) * growth / 100F));
	}

	/**
	 * 重置剩余属性点
	 * @param hero
	 * @return
	 */
	public static int getRremainPoint(final HeroBean hero) { // (Lv -1) * 成长/100 * 3
		return getRremainPoint(hero.getLevel(), hero.getGrowth());
	}

	/**
	 * 加训练等需要多少经验
	 * 
	 * @param hero
	 * @return
	 */
	public static int getTrainExp(final HeroBean hero) {
		return 10 * hero.getLevel();
	}

	/**
	 * 加训练等需要多少铜钱
	 * 
	 * @param hero
	 * @return
	 */
	public static int getTrainNeedCooper(final HeroBean hero) {
		return 1000 * hero.getLevel();
	}

	/**
	 * 加训练等需要多少金币
	 * 
	 * @param hero
	 * @param level
	 * @return
	 */
	public static int getTrainNeedGold(final HeroBean hero, final int level) {
		final int cooper = getTrainNeedCooper(hero);
		final int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(level);
		int gold = cooper / oneGoldBuyCopper;
		if (cooper % oneGoldBuyCopper > 0) {
			gold = gold + 1;
		}
		return gold;
	}

	/**
	 * 招募武将需要多少铜钱
	 * 
	 * @param hero
	 * @return
	 */
	public static int hireNeedCopper(final HeroBean hero) {
		// 10000 per started block of 300 stat points. A sum of 450 gives 1 + 1.5, truncated to 2,
		// so the cost is 20000.
		int ext = (hero.getPower() + hero.getIntelli() + hero.getManage()) % 300 == 0 ? 0 : 1;
		return (10000 * (int) (ext + (hero.getPower() + hero.getIntelli() + hero.getManage()) / 300F));
	}

	public static void main(String[] args) {
		HeroBean hero = new HeroBean();
		hero.setLevel(85);
		hero.setGrowth(102);
		System.out.println(getRremainPoint(hero));
	}

	/**
	 * 招降需要多少铜钱 国战专用
	 * 
	 * @param hero
	 * @return
	 */
	public static int persuadeNeedCopper(final HeroBean hero) {
		return hireNeedCopper(hero) * 2;
	}

	/**
	 * 招降需要多少金币 国战专用
	 * 
	 * @param hero
	 * @param level
	 * @return
	 */
	public static int persuadeNeedGold(final HeroBean hero, final int level) {
		int persuadeNeedCopper = persuadeNeedCopper(hero);
		int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(level);
		int need = persuadeNeedCopper / oneGoldBuyCopper;
		int mod = persuadeNeedCopper % oneGoldBuyCopper;
		if (mod > 0) {
			need = need + 1;
		} 
		return (int) (need * persuadeGoldRate);
	}

	/**
	 * 解救需要多少铜钱
	 * 
	 * @param hero
	 * @return
	 */
	public static int rescueNeedCopper(final HeroBean hero) {
		// Growth 100 at level 10 gives 1000000/50 = 20000 copper.
		return hero.getGrowth() * 1000 * hero.getLevel() / 50;
	}

	/**
	 * 解救需要多少金币
	 * 
	 * @param hero
	 * @param level
	 * @return
	 */
	public static int rescueNeedGold(final HeroBean hero, final int level) {
		int cooper = rescueNeedCopper(hero);
		final int oneGoldBuyCopper = ResourceLogic.oneGoldBuyCopper(level);
		final int remainder = cooper % oneGoldBuyCopper;
		final int gold = cooper / oneGoldBuyCopper;
		return remainder != 0 ? gold + 1 : gold;
	}

	/**
	 * 加速武将需要多少金币，小于15分钟每次按照15分钟算
	 */
	public static int speedNeedGold(final int freeTime) {
		// Each started 15 minutes costs 2 gold. 16 minutes costs 4 gold and 0 minutes costs 0.
		int need = 0;
		if (freeTime % 15 != 0)
			need = 1;
		need += freeTime / 15;
		return need * 2;
	}

}
