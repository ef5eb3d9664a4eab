/*
 * Caches nation beans from login responses and opens the nation screens, each after a server round
 * trip. open(ViewManager, int) records the manager and the screen index, pushes a LoadingView and
 * sends the request. The handler, registered in the constructor, pops the top view when a response
 * arrives while index is set, then pushes the screen for that index and resets index to -1. Index
 * 4 needs two responses: nation info, then the ally list.
 */
package com.lorlevo.nation.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.nation.AllyListResponse;
import com.common.controller.nation.NationInfoResponse;
import com.common.controller.nation.NationStatResponse;
import com.common.controller.title.TitleInfoResponse;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.NationBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.view.NationInfoView;
import com.lorlevo.nation.view.NationPositionView;
import com.lorlevo.nation.view.NationResourceView;
import com.lorlevo.nation.view.NationStatusView;
import com.lorlevo.nation.view.NationUnionView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;

import java.util.Hashtable;

public class NationManager {

	public static final int DACHENGXIANG_TITLE = 37;
	public static final int DADUDU_TITLE = 38;
	
	private static NationManager instance;
	
	/**
	 * Maps the nation id, as a String, to its NationBean; the map is refilled after each
	 * successful login.
	 */
	private Hashtable beans = new Hashtable();
	
	private ViewManager manager;
	private View view;
	private NationBean bean;
	/**
	 * The screen waiting for a response, or -1 when none is waiting; responses that arrive at -1
	 * push no screen or dialog.
	 */
	private int index = -1;
	
	private ClientEventHandler handler = new ClientEventHandler() {
        
		public void onUserNewLoginRes(LoginInfoResponse response) {
			onUserNewCreatePlayerRes(response);
        }
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// Only a successful login of an existing player replaces the cache; a failed response,
			// or one that still needs player creation, keeps the old entries.
			if(response.get_ok()==1&&!response.getNeedCreatePlayer()) {
				beans.clear();
                if(response.getNationDatas() != null){
                	for(int i = 0; i < response.getNationDatas().length; i++){
                		beans.put(String.valueOf(response.getNationDatas()[i].getNationId()), response.getNationDatas()[i]);
                    }
                }
            }
        }
		
		public void onNationGetNationStatRes(NationStatResponse response) {
			// This pops the top view, which open left as a LoadingView.
			if(index!=-1) {
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok()==1) {
				// The view passed to switchTo is removed, so moving between nation screens
				// replaces a screen instead of stacking it.
				if(view!=null) {
					manager.removeView(view);
					view = null;
				}
                switch(index) {
                    case 2: {
                        manager.addView(new NationStatusView(response.getBeans(), response.getCurrPage(), response.getMaxPage()));
                        break;
                    }
                }
				index = -1;
			}else {
				if(index!=-1) {
					manager.addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
		
		public void onTitleTitleInfoRes(TitleInfoResponse response) {
			if(index!=-1) {
				manager.removeView(manager.getCurrentView());
			}
			if(response.get_ok()==1) {
				if(view!=null) {
					manager.removeView(view);
					view = null;
				}
                switch(index) {
                    case 1: {
                        manager.addView(new NationPositionView(response));
                        break;
                    }
                }
				index = -1;
			}else {
				if(index!=-1) {
					manager.addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
		
	    public void onNationGetNationInfoResponseRes(NationInfoResponse response) {
	    	if(index!=-1) {
				manager.removeView(manager.getCurrentView());
			}
	    	if(response.get_ok()==1) {
	    		// For index 4 the nation is held in bean until the ally list arrives; other
	    		// indices open their screen now.
	    		if(index != 4){
	    			open(response.getNation(),null);
	    		}else{
	    			bean = response.getNation();
	    		}
	    	}else {
				if(index!=-1) {
					// Index 4 pushed two LoadingViews, so the second one is popped here too, and
					// clearing index makes the later ally-list response do nothing.
					if(index == 4){
						manager.removeView(manager.getCurrentView());
						index = -1;
					}
					manager.addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
	    }
	    
	    public void onNationGetAllyListRes(AllyListResponse response) {
	    	if(index!=-1) {
				manager.removeView(manager.getCurrentView());
			}
	    	// This second response for index 4 pops the other LoadingView and opens the union
	    	// screen with the stored bean.
	    	if(response.get_ok()==1 && index == 4) {
	    		open(bean,response.getNationBeans());
	    	}else {
				if(index!=-1) {
					manager.addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
	    }
	};
	
	private NationManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static NationManager getInstance() {
		if (NationManager.instance == null) {
			NationManager.instance = new NationManager();
		}
		return NationManager.instance;
	}
	
	public static void init() {
		NationManager.instance = new NationManager();
	}
	
	private void open(NationBean bean,NationBean[] beans){
		if(view != null){
			manager.removeView(view);
			view = null;
		}
		switch(index) {
	        case 0:
	        	manager.addView(new NationInfoView(bean));
	        	break;
	        case 3:
	        	manager.addView(new NationResourceView(bean));
	        	break;
	        case 4:
	        	manager.addView(new NationUnionView(bean, beans));
	        	break;
	        default:
	        	break;
	    }
		index = -1;
	}
	
	public NationBean getNationBean(int nationId){
		return (NationBean)beans.get(String.valueOf(nationId));
	}
	
	public void open(ViewManager manager, int index){
		this.manager = manager;
		this.index = index;
		manager.addView(new LoadingView());
		// Index 2 asks for page 1 of the nation stats and index 1 asks for title info. Every other
		// index asks for nation info, and index 4 also asks for the ally list behind a second
		// LoadingView.
		if(index==2) {
			GameMIDlet.getGameNet().getFactory().nation_getNationStat(1);
		}else if(index == 1){
			GameMIDlet.getGameNet().getFactory().title_titleInfo();
		}else {
			GameMIDlet.getGameNet().getFactory().nation_getNationInfoResponse();
			if(index == 4){
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().nation_getAllyList();
			}
		}
	}
	
	public void switchTo(ViewManager manager, View view,int index){
		this.view = view;
		open(manager, index);
	}
}
