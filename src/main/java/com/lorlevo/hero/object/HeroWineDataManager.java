/*
 * Keeps the hero wine tables, the wine-count limit and a description from a successful login or
 * create-player response. The constructor registers the handler that fills them. getHeroWineData
 * picks the row matching the hero's quality and its wine count plus one. It returns null before
 * data arrives or when no row matches.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroWineDataBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroWineDataManager {
	private static HeroWineDataManager instance;
	private HeroWineDataBean[] wineDatas;
	private int maxWineTimes;
	private String wineDesc;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response == null){
				return;
			}
			if (response.get_ok() == 1) {
				wineDatas = response.getHeroWineDataBeans();
				maxWineTimes = response.getMaxWineTimes();
				wineDesc = response.getWineDescript();
			}
		}
	};
	
	private HeroWineDataManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static HeroWineDataManager getInstance(){
		if(instance == null){
			instance = new HeroWineDataManager();
		}
		return instance;
	}
	
	public static void init(){
		instance = new HeroWineDataManager();
	}
	
	public HeroWineDataBean[] getWineDatas() {
		return wineDatas;
	}
	
	public HeroWineDataBean getHeroWineData(HeroBean bean){
		if(bean == null || wineDatas == null){
			return null;
		}else{
			for(int i=0; i<wineDatas.length; i++){
				// The first match wins. A quality-3 hero with wine count 0 gets the quality-3 row
				// with wine count 1.
				if(wineDatas[i].getQuality() == bean.getQuality()
						&& wineDatas[i].getWineCount() == (bean.getWineCount() + 1)){
					return wineDatas[i];
				}
			}
			return null;
		}
	}
	
	public int getHeroMaxWineCount(){
		return maxWineTimes;
	}

	public String getWineDesc() {
		return wineDesc;
	}
}
