/*
 * Keeps one shared manager that opens function screens. Each screen first gets a LoadingView and a
 * server request. The handler registered in the constructor removes the loading view when the
 * reply arrives. On success it replaces the caller's view with the new screen, otherwise it shows
 * an error dialog. It also caches activity pages and the activity-finished flag from login replies
 * and activity updates. open and openWheel must run before their replies arrive, because the
 * handler uses the manager they store.
 */
package com.lorlevo.func.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.hero.NamedHeroTipsResponse;
import com.common.controller.quest.ActivityListResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ActivityUpdate;
import com.common.valueObject.ActivityPageBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.view.ActivityView;
import com.lorlevo.func.view.FuncHeroView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.wheel.view.WheelMainView;

/**
 * 功能界面管理
 * 
 */
public class FuncViewManager {
	private ViewManager manager;
    private LoadingView loading;
	/**
	 * init replaces this with a fresh instance, and that constructor registers another handler.
	 */
	private static FuncViewManager instance;
	private ActivityPageBean[] activityPageBeans;
	/**
	 * Set by open and removed after a successful activity or hero-tips reply.
	 */
	private View closeView;
	private boolean activityFinished;
	/**
	 * Starts true; only changed through setIsNeedAni.
	 */
	private boolean isNeedAni = true;//动画执行标志
	/**
	 * Set by switchTo and removed after a successful roulette reply.
	 */
	private View view;

	private FuncViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static FuncViewManager getInstance() {
		if (instance == null) {
			instance = new FuncViewManager();
		}
		return instance;
	}

	public static void init() {
		instance = new FuncViewManager();
	}

	public ActivityPageBean[] getActivityPageBeans() {
		return activityPageBeans;
	}
	public boolean getActivityFinished() {
		return activityFinished;
	}
	public boolean getIsNeedAni(){
		return isNeedAni;
	}
	public void setIsNeedAni(boolean b){
		isNeedAni=b;
	}
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onActivityUpdate(ActivityUpdate update) {
			if(update != null){
				activityFinished = update.getHasFinished();
			}
		}

		public void onQuestActivityListRes(ActivityListResponse response) {
			manager.removeView(loading);
			if (response.get_ok() == 1) {
				// The caller's view is removed only on success, so on an error the dialog opens
				// over it.
				if (closeView != null) {
					manager.removeView(closeView);
					closeView = null;
				}
				manager.addView(new ActivityView(response.getActivities()));
			} else {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}

		}
		
		public void onHeroHeroTipsRes(NamedHeroTipsResponse response) {
			manager.removeView(loading);
			if (response.get_ok() == 1) {
				if(closeView != null){
					manager.removeView(closeView);
					closeView = null;
				}
				manager.addView(new FuncHeroView(response.getTips()));
			} else {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}

		}

		public void onRouletteGetRouletteItemsRes(RouletteResponse res) {
			manager.removeView(loading);
			if(res.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				// Mode 1 marks the paid item list and mode 0 below marks the free list, matching
				// the request types in openWheel.
				manager.addView(new WheelMainView(res,1));
			}else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		public void onRouletteGetRouletteFreeItemsRes(RouletteResponse res) {
			manager.removeView(loading);
			if(res.get_ok() == 1){
				if(view != null){
					manager.removeView(view);
					view = null;
				}
				manager.addView(new WheelMainView(res,0));
			}else{
				manager.addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// A create-player reply is handled exactly like a login reply.
			onUserNewLoginRes(response);
		}

		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response != null && response.get_ok() == 1){
				// When a player must still be created, the cached activity data is left as it was.
				if(response.getNeedCreatePlayer()){
					return;
				}
				
				activityFinished = response.getHasFinishedActivity();
				activityPageBeans = response.getActivityPages();
			}
		}
	};

	public void open(int type, ViewManager manager, View closeView) {
		this.manager = manager;
		this.closeView = closeView;

		loading = new LoadingView();
		manager.addView(loading);
		// A type other than 0 or 1 sends no request, so no reply arrives and the loading view
		// stays.
		switch (type) {
		case 0:
			GameMIDlet.getGameNet().getFactory().quest_activityList();
			break;
		case 1:
			GameMIDlet.getGameNet().getFactory().hero_heroTips();
			break;
		}
	}


	public WheelMainView openLoginWheel() {
		return null;

	}
	/**
	 * Records the current view so a successful roulette reply removes it before showing the wheel.
	 */
	public void switchTo(ViewManager manage, View currentView, int type) {
		view = currentView;
       openWheel(type,manage);
	}
	
	 public void openWheel(int type, ViewManager manager) {
		 this.manager = manager;
			loading = new LoadingView();
			manager.addView(loading);
			switch (type) {
			case 0:
				GameMIDlet.getGameNet().getFactory().roulette_getRouletteFreeItems();
				break;
			case 1:
				GameMIDlet.getGameNet().getFactory().roulette_getRouletteItems();
				break;
			}
		}
}
