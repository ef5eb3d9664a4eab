/*
 * Stores the rebirth tables from a successful login or create-player response and finds the row
 * that applies to a hero's next rebirth. The private constructor registers an anonymous handler
 * with EventHandlerManager. When a response has get_ok() equal to 1, the handler replaces both
 * arrays. Before that, the arrays are null and the lookups return null or 0.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.RebirthExpendHeroBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroReincarnateDataManager {
	private static HeroReincarnateDataManager instance;
	private HeroRebirthDataBean[] rebirthDatas;
	private RebirthExpendHeroBean[] expendHeroDatas;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		// Player creation delivers the same tables as login, so it reuses the login path.
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response == null){
				return;
			}
			if (response.get_ok() == 1) {
				rebirthDatas = response.getRebirthDatas();
				expendHeroDatas = response.getExpendHeroDatas();
			}
		}
	};
	
	private HeroReincarnateDataManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static HeroReincarnateDataManager getInstance(){
		if(instance == null){
			instance = new HeroReincarnateDataManager();
		}
		return instance;
	}
	
	public static void init(){
		instance = new HeroReincarnateDataManager();
	}
	
	public HeroRebirthDataBean[] getRebirthDatas() {
		return rebirthDatas;
	}

	public RebirthExpendHeroBean getExpendHeroData(HeroBean bean){
		if(bean == null || expendHeroDatas == null){
			return null;
		}else{
			for(int i=0; i<expendHeroDatas.length; i++){
				// The row is matched against the hero's next rebirth, not the current one. A hero
				// with rebirth count 2 matches the row with count 3, and the first match wins.
				if(expendHeroDatas[i].getCount() == (bean.getRebirthCount() + 1)){
					return expendHeroDatas[i];
				}
			}
			return null;
		}
	}
	
	public HeroRebirthDataBean getHeroRebirthData(HeroBean bean){
		if(bean == null || rebirthDatas == null){
			return null;
		}else{
			for(int i=0; i<rebirthDatas.length; i++){
				if(rebirthDatas[i].getQuality() == bean.getQuality()
						&& rebirthDatas[i].getRebirthCount() == (bean.getRebirthCount() + 1)){
					return rebirthDatas[i];
				}
			}
			return null;
		}
	}

	public RebirthExpendHeroBean[] getExpendHeroDatas() {
		return expendHeroDatas;
	}
	
	public int getHeroMaxRebirthCount(){
		// The count of the last row is used as the maximum, so the table must be ordered by count.
		// A missing or empty table gives 0.
		return expendHeroDatas != null && expendHeroDatas.length > 0 ? expendHeroDatas[expendHeroDatas.length-1].getCount() : 0;
	}
}
