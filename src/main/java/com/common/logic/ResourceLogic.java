package com.common.logic;

/**
 * 资源交易逻辑
 */
public class ResourceLogic {

	/**
	 * 使用铜钱兑换粮草<br/>
	 * 比例为10铜钱兑换25粮草，由小数不是整数应进一位
	 * 
	 * @param cooperNum
	 * @return
	 */
	public static long copperConvertFood(final long cooperNum) {
		// Returns ceil(copper/10) × 25 with a minimum of 25, so 15 copper gives 50 and 0 gives 25.
		// Float division can lose precision for very large inputs.
		final float a = cooperNum / 10.0F;
		long b = (long) a;
		if (a > b) {
			b++;
		}
		return (b > 0 ? b : 1) * 25;
	}

	/**
	 * 铜钱兑换粮草<br/>
	 * 按照10:25的比例, 向上取整,计算出要购买的粮草所需的铜钱数目
	 */
	public static long copperExchFood(final long foodNum) {
		// Returns ceil(food/25) × 10 with a minimum of 10. 26 food needs 20 copper.
		final float a = foodNum / 25.0F;
		long b = (long) a;
		if (a > b) {
			b++;
		}
		return (b > 0 ? b : 1) * 10;
	}
 

	/**
	 * 每天可用金币购买的最大铜钱数量
	 * @param level
	 * @return
	 */
	public static int everydayCopperBuyMax(final int level){
		return level * 10000;
	}
	
	/**
	 * 每天可用金币购买的最大粮草数量
	 * @param level
	 * @return
	 */
	public static int everydayFoodBuyMax(final int level){
		return everydayCopperBuyMax(level) * 3;
	}
	
	/**
	 * 使用粮草兑换铜钱<br/>
	 * 比例为3粮草兑换10铜钱，由小数不是整数应进一位
	 * 
	 * @param foodNum
	 * @return
	 */
	public static long foodConvertCopper(final long foodNum) {
		// 25 gives ceil(2.5) = 3, times 3, which is 9. The result is never below 3.
		final float a = foodNum / 10.0F;
		long b = (long) a;
		if (a > b) {
			b++;
		}
		return (b > 0 ? b : 1) * 3;
	}

	
	/**
	 * 粮草兑换铜钱<br/>
	 * 按照3:10的比例，向上取整,计算出购买铜钱所需的粮草数量
	 */
	public static long foodExchCopper(final long cooperNum) {
		// 10 copper needs ceil(3.33) = 4, times 10, which is 40 food.
		final float a = cooperNum / 3.0F;
		long b = (long) a;
		if (a > b) {
			b++;
		}
		return (b > 0 ? b : 1) * 10;
	}
		
		
	
	/**
	 * 每日捐赠铜钱
	 * @param level
	 * @return
	 */
	public static int getDayDonateCopper(final int level){
		return level * 1000;
	}
	
	/**
	 * 每日捐赠粮草
	 * @param level
	 * @return
	 */
	public static int getDayDonateFood(final int level){
		return level * 2500;
	}

	/**
	 * 根据玩家等级设定1个金币可以兑换的最多铜钱数，玩家等级越高，兑换数越大
	 * 
	 * @param level
	 * @return
	 */
	public static int oneGoldBuyCopper(final int level) {
		// About 100 per level, so level 50 gives 5000. Levels below 1 give 0 or less, and callers
		// that divide by this then throw or go wrong.
		return (int) (20000.0 * (0.5 * (level / 100.0)));
	}

	/**
	 * 1个金币可以兑换的最多粮草数，为铜钱数的3倍
	 * @param level
	 * @return
	 */
	public static int oneGoldBuyFood(final int level) {
		return oneGoldBuyCopper(level) * 3;
	}

	public static void main(final String[] args) {
		System.out.println(copperExchFood(5078650));
		System.out.println(copperConvertFood(5078650));
	}

}
