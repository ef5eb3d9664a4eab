/*
 * Holds the market's two resource hints as static checks that other code can call without an
 * instance, and the protected methods forward to them.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ResourceBean;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.resources.object.Resources;

public class MarketInfoDisplay extends PortBuildingInfoDisplay {

	public MarketInfoDisplay(PortBuilding building) {
		super(building);
	}
	
	protected boolean isBuyResOn(){
		return MarketInfoDisplay.isCanBuyRes();
	}
	
	public static boolean isCanBuyRes(){
		ResourceBean bean = Resources.getInstance().getBean();
		// Buying needs more than 30 gold. It also needs either copper under 10000 with copper
		// purchases left, or food under 10000 with food purchases left.
		return bean.getGold() > 30 && 
		((bean.getCopper() < 10000 && bean.getCopperCurrBuy() > 0) || (bean.getFood() < 10000 && bean.getFoodCurrBuy() > 0));
	}
	
	protected boolean isExchangeResOn(){
		return MarketInfoDisplay.isCanExchangeRes();
	}
	
	public static boolean isCanExchangeRes(){
		ResourceBean bean = Resources.getInstance().getBean();
		// Exchange applies when one of copper and food is under 10000 while the other is above
		// 100000.
		return (bean.getCopper() < 10000 && bean.getFood() > 100000) || (bean.getFood() < 10000 && bean.getCopper() > 100000);
	} 

}
