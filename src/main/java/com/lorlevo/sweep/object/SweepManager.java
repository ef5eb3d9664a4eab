/*
 * Keeps the latest sweep info bean sent by the server. The handler registered in the constructor
 * sets the bean from a successful login or new-player response and replaces it on each sweep info
 * update event. Null events, responses or payloads leave the current bean in place. init swaps in
 * a fresh instance whose bean is null until the next such event.
 */
package com.lorlevo.sweep.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.SweepInfoUpdate;
import com.common.valueObject.SweepInfoBean;
import com.lorlevo.net.ClientEventHandler;

public class SweepManager {

	private SweepInfoBean bean;
	
	private static SweepManager instance;
	
	private SweepManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	public static SweepManager getInstance(){
		if(instance == null){
			instance = new SweepManager();
		}
		
		return instance;
	}
	public static void init(){
		instance = new SweepManager();
	}
	
	public SweepInfoBean getBean() {
		return bean;
	}
	
	
	private ClientEventHandler handler = new ClientEventHandler(){

		@Override
		public void onSweepInfoUpdate(SweepInfoUpdate evt) {
			if(evt != null && evt.getSweepInfo() != null){
				bean = evt.getSweepInfo();
			}
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Requires ok equal to 1, no pending player creation and a non-null sweep info.
			if(response != null && response.get_ok() == 1){
				if(!response.getNeedCreatePlayer()){
					if(response.getSweepInfo() != null){
						bean = response.getSweepInfo();
					}
				}
			}
		}
		
	};
}
