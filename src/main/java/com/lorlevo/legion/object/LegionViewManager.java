/*
 * Drives the legion screens through a single shared instance. open records the requested tab in
 * index, puts up a LoadingView and sends the matching legion request. The ClientEventHandler
 * registered at construction then builds the tab view when the reply arrives. Each reply handler
 * first removes the current view whenever a request is pending, and on success removes the
 * caller's view if one was given, adds the view for the pending tab and resets index to -1. A
 * reply whose tab does not match index adds no screen.
 */
package com.lorlevo.legion.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionApplysResponse;
import com.common.controller.legion.LegionEventsResponse;
import com.common.controller.legion.LegionMembersResponse;
import com.common.controller.legion.LegionMilitarysResponse;
import com.common.controller.legion.LegionResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.LegionEvent;
import com.common.valueObject.LegionMilitaryBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.legion.view.LegionEventView;
import com.lorlevo.legion.view.LegionMemberView;
import com.lorlevo.legion.view.LegionMilitaryView;
import com.lorlevo.legion.view.LegionVerifyView;
import com.lorlevo.legion.view.NationLegionListView;
import com.lorlevo.legion.view.SelfLegionInfoView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class LegionViewManager {
	private static LegionViewManager instance;
	
	/**
	 * Cached own legion from the last successful my-legion reply; while it is null, the member tab
	 * fetches it first.
	 */
	private LegionBean personalLegionBean;
	
	private boolean searchLegionFlag;
	private long searchTime;
	
	/**
	 * Tab whose reply is awaited, or -1 when none; replies check it to decide whether to drop the
	 * current view and which screen to build.
	 */
	public int index = -1;
	private int initPage = 1;
	
	/**
	 * Caller's view passed to open; replaced by the new screen on a successful reply, and null
	 * when opened through switchTo.
	 */
	private View view;
	private ViewManager manager;
	private ClientEventHandler handler =new ClientEventHandler(){
		public void onLegionMyLegionRes(LegionResponse res) {
			// A pending request put a LoadingView on top, so only then is the current view
			// removed.
			if(index != -1){
				manager.removeView(manager.getCurrentView());
			}
			
			if(res.get_ok() == 1){
				personalLegionBean = res.getLegion();
				// For tab 2 this response is only a step toward the members request. index stays 2
				// so the next response also removes its LoadingView. If still in no legion,
				// the player is told so and nothing more is requested.
				switch(index){
					case 2:
						if(personalLegionBean == null){
							//尚无军团信息则提示未加入军团
							manager.addView(new InfoDialogView(nonLegionMember));
							index = -1;
						}else{
							//加入了自己的军团则请求成员信息数据
							manager.addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().legion_members(initPage);
						}
						break;
					// The own-legion screen is added only when the reply carries a legion;
					// otherwise the loading and caller views are just removed.
					case 1:
						if(view != null){
							manager.removeView(view);
							view = null;
						}
						if(personalLegionBean != null){
							manager.addView(new SelfLegionInfoView(personalLegionBean, properties));
						}
						index = -1;
						break;
					default:
						index = -1;
				}
			}else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		};
		
		public void onLegionMembersRes(LegionMembersResponse response) {
			if(index != -1){
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				// Only a pending member tab builds the screen; any other index just clears the
				// pending state.
				switch(index){
					case 2:
						manager.addView(new LegionMemberView(personalLegionBean,
															response.getMembers(), 
															response.getLegionTitleBeans(), 
															response.getCurrPage(), 
															response.getMaxPage(), 
															properties));
						break;
						
				}
				index = -1;
			}else{
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onLegionEventListRes(LegionEventsResponse response) {
			if(index != -1){
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				switch(index){
					case 4:
						manager.addView(new LegionEventView(response.getEvents(), properties));
						break;
						
				}
				index = -1;
			}else{
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		public void onLegionApplyListRes(LegionApplysResponse response) {
			if(index != -1){
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				switch(index){
					case 3:
						manager.addView(new LegionVerifyView(response.getApplyers(), properties));
						break;
						
				}
				index = -1;
			}else{
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onLegionMilitaryListRes(LegionMilitarysResponse response) {
			if(index != -1){
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				LegionMilitaryBean bean = response.getMilitaries();
				// Stays null when the reply has no military bean, and the view then receives null.
				LegionEvent[] events = null;
				if(bean != null){
					int attack = bean.getCityAttack().length;
					int fiefPillage = bean.getFiefPillage().length;
					// City attacks come first and pillages after: 2 and 3 entries fill slots 0-1
					// and 2-4, and the merged list is then ordered by time.
					events = new LegionEvent[attack + fiefPillage];
					if(attack > 0){
						System.arraycopy(bean.getCityAttack(), 0, events, 0, attack);
					}
					if(fiefPillage > 0){
						System.arraycopy(bean.getFiefPillage(), 0, events, attack, fiefPillage);
					}
					//按照时间给eventes排序
					if(events.length > 0){
						events = sort(events);
					}
				}
				switch(index){
					case 5:
						manager.addView(new LegionMilitaryView(events, properties));
						break;
						
				}
				index = -1;
			}else{
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	private Properties properties;
	
	private String nonMemberVerifyError;//非军团成员点击申请人页提示
	private String verifyLimitError;//审批成员权限不够提示
	private String nonLegionMember;//未加入军团点击相关标签提示
	private String[] tabNames;//标签名称
	
	private LegionViewManager(){
		// Registered once, since the constructor runs only on the first getInstance call.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			String url = GameMIDlet.getLanguagePath() + "ui_legion.properties";
			properties = Properties.create(url, "utf-8");
			String names = properties.getProperties("ui_legion.标签");
			// Tab names come from one comma-separated property split into an array.
			tabNames = TextUtil.split(names, ",");
			nonMemberVerifyError = properties.getProperties("Legion_verify_member.非军团成员不能审批提示");
			verifyLimitError = properties.getProperties("Legion_verify_member.审批成员权限不够提示");
			nonLegionMember = properties.getProperties("ui_legion.未加入军团点击相关标签提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static LegionViewManager getInstance() {
        if (instance == null) {
        	instance = new LegionViewManager();
        }
        return instance;
    }
	
	private LegionEvent[] sort(LegionEvent[] events){
		// Sorts in place by ascending time, with each pass leaving the latest of slots 0..i in
		// slot i. Times 5,2,9 stay put for i=2, then swap at i=1 to give 2,5,9.
		for(int i = events.length - 1; i > 0; i--){
			for(int j = 0; j < i; j++){
				if(events[i].getTime() < events[j].getTime()){
					LegionEvent tempEvent = events[i];
					events[i] = events[j];
					events[j] = tempEvent;
				}
			}
		}
		return events;
	}
	
	/**
	 * Drops any pending tab and the search time; the cached legion and the search flag are kept.
	 */
	public void clear(){
		index = -1;
		searchTime = 0;
	}

	public LegionBean getLegionBean() {
		return personalLegionBean;
	}
	
	public long getSearchTime() {
		return searchTime;
	}

	public String[] getTabNames() {
		return tabNames;
	}

	public boolean isSearchLegionFlag() {
		return searchLegionFlag;
	}
	
	public void open(ViewManager manager, View view, int type){
		this.manager = manager;
		// Tab 0, the nation's legion list, is open to everyone. Other tabs need a legion title
		// above 0; otherwise only a notice is shown, and index is left unchanged.
		if(type == 0 || Player.getInstance().getBean().getLegionTitle() > 0){
			this.view = view;
			index = type;
			switch(type){
				case 0:
					if(view != null){
						manager.removeView(view);
					}
					// The list view is added under the LoadingView at page 1 before the request
					// goes out.
					manager.addView(new NationLegionListView(initPage, initPage, null, properties));
					searchLegionFlag = false;
					manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_getList(true, "", initPage);
					break;
				case 1:
					//加载玩家自己的军团受到相应的属性
					manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_myLegion();
					break;
				case 2:
					if(personalLegionBean == null){
						//尚无军团信息时先请求自己的军团
						manager.addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_myLegion();
					}else{
						//加入了自己的军团则请求成员信息数据
						manager.addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_members(initPage);
					}
					break;
				case 3:
					// Tab 3 needs title 6 or more; below that, only a notice is shown and no
					// request is sent.
					if(Player.getInstance().getBean().getLegionTitle() >= 6){
						//有审批权限则请求审批列表数据
						manager.addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().legion_applyList();
					}else{
						//审批成员权限不够提示
						manager.addView(new InfoDialogView(verifyLimitError));
					}
					break;
				case 4:
					//加载当前军团事件响应信息
					manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_eventList(initPage);
					break;
				case 5:
					//加载军团军事活动响应信息
					manager.addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().legion_militaryList();
					break;
			}
		}else{
			if(type == 3){
				manager.addView(new InfoDialogView(nonMemberVerifyError));
			}else{
				manager.addView(new InfoDialogView(nonLegionMember));
			}
		}
	}

	public void setSearchLegionFlag(boolean searchLegionFlag) {
		this.searchLegionFlag = searchLegionFlag;
	}

	public void setSearchTime(long searchTime) {
		this.searchTime = searchTime;
	}

	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}

	public void switchTo(ViewManager manager, int type){
		// Tab change inside the legion screens: no caller view is passed, so none is removed when
		// the reply arrives.
		open(manager, null, type);
	}
}
