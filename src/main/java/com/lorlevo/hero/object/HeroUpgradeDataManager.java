/*
 * Holds the hero upgrade tables and limits from a successful login or create-player response, and
 * answers questions about a hero's next upgrade segment. The constructor registers an anonymous
 * handler. On get_ok() equal to 1, the handler assigns every field from the response without
 * checking it. Per-hero queries match rows whose count equals the hero's segment count plus one.
 * getUpgradeDatas returns those rows, and getUpgradeNeedHeroCount sums their hero counts.
 * setStorageNum raises storageCount by one per call.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.lorlevo.net.ClientEventHandler;

public class HeroUpgradeDataManager {
	private static HeroUpgradeDataManager instance;
	private UpgradeExpendHeroBean[] upgradeExpendHeroBeans;
	private UpgradeRuleBean[] upgradeRuleBeans;
	private String UpgradeDesc;
	private int storageCount;
	private int upgradeMaxNum;//最大特训次数
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response == null){
				return;
			}
			if (response.get_ok() == 1) {
				upgradeExpendHeroBeans = response.getUpgradeExpendHeroBeans();
				UpgradeDesc = response.getUpgradeSegmentDesc();
				upgradeRuleBeans = response.getUpgradeRuleBeans();
				storageCount = response.getMaxStorageNum();
				upgradeMaxNum = response.getMaxUpgradeTimes();
			}
		}
	};
	
	private HeroUpgradeDataManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static HeroUpgradeDataManager getInstance(){
		if(instance == null){
			instance = new HeroUpgradeDataManager();
		}
		return instance;
	}
	
	public static void init(){
		instance = new HeroUpgradeDataManager();
	}
	
	public UpgradeExpendHeroBean[] getUpgradeDatas(HeroBean bean){
		if(bean == null || upgradeExpendHeroBeans == null){
			return null;
		}else{
			// Matches are counted first so the result array has exactly the right size. A hero
			// with segment count 0 gets every row with count 1, or an empty array when none match.
			int count = 0;
			for(int i=0; i<upgradeExpendHeroBeans.length; i++){
				if(upgradeExpendHeroBeans[i].getCount() == (bean.getSegmentCount() + 1)){
					count++;
				}
			}
			UpgradeExpendHeroBean[] beans = new UpgradeExpendHeroBean[count];
			int index = 0;
			for(int i=0; i<upgradeExpendHeroBeans.length; i++){
				if(upgradeExpendHeroBeans[i].getCount() == (bean.getSegmentCount() + 1)){
					beans[index] = upgradeExpendHeroBeans[i];
					index++;
				}
			}
			return beans;
		}
	}
	
	public UpgradeExpendHeroBean[] getUpgradeAllDatas(){
		return upgradeExpendHeroBeans;
	}

	public int getMaxUpgradeNum() {
		return upgradeMaxNum;
	}

	public int getUpgradeNeedHeroCount(HeroBean bean){
		if(bean == null || upgradeExpendHeroBeans == null){
			return 0;
		}else{
			int count = 0;
			for(int i=0; i<upgradeExpendHeroBeans.length; i++){
				if(upgradeExpendHeroBeans[i].getCount() == (bean.getSegmentCount() + 1)){
					// Sums the hero counts across all rows for the next segment. For two matching
					// rows with hero counts 2 and 3, this returns 5.
					count+=upgradeExpendHeroBeans[i].getHeroCount();
				}
			}
			return count;
		}
	}
	
	public String getHeroUpgradeItemId(){
		// The item id comes from the first row only. A missing or empty table gives an empty
		// string.
		return upgradeExpendHeroBeans != null && upgradeExpendHeroBeans.length > 0 ? upgradeExpendHeroBeans[0].getItemId() : "";
	}
	
	public String getFailNotDownItemId(){
		return upgradeExpendHeroBeans != null && upgradeExpendHeroBeans.length > 0 ? upgradeExpendHeroBeans[0].getFailNotDownItemId() : "";
	}

	public String getUpgradeDesc() {
		return UpgradeDesc;
	}

	public UpgradeRuleBean getUpgradeRule(HeroBean bean){
		if(bean == null || upgradeRuleBeans == null){
			return null;
		}else{
			for(int i=0; i<upgradeRuleBeans.length; i++){
				// Unlike getUpgradeDatas, this returns just the first rule found for the next
				// segment.
				if(upgradeRuleBeans[i].getCount() == (bean.getSegmentCount() + 1)){
					return upgradeRuleBeans[i];
				}
			}
			return null;
		}
	}
	
	// 获取道具栏可能存放的最大数量
	public int maxStorageNum() {
		return storageCount;
	}
	
	public void setStorageNum() {
		storageCount += 1;
	}
}
