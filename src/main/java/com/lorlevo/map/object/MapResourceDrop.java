/*
 * Holds the city and field resource-drop tables sent in the login or player-creation response. A
 * shared instance registers an event handler when it is built. Lookups scan the stored arrays by
 * type and return null until a successful response has filled them.
 */
package com.lorlevo.map.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.CityDrop;
import com.common.valueObject.DropResult;
import com.common.valueObject.ResourceDrop;
import com.lorlevo.net.ClientEventHandler;

public class MapResourceDrop {

	private CityDrop[] cityDrops;
	private ResourceDrop[] fieldDrops;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Both arrays are replaced wholesale, possibly with null, on each successful response
			// for an existing player.
			if(response!=null&&response.get_ok()==1&&!response.getNeedCreatePlayer()){
				fieldDrops=response.getResourceDrops();
				cityDrops=response.getCityDrops();
			}
		}
		
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			this.onUserNewLoginRes(response);
		}
	};

	private static MapResourceDrop instance;

	private MapResourceDrop() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static MapResourceDrop getInstance() {
		if (instance == null) {
			instance = new MapResourceDrop();
		}
		return instance;
	}

	/**
	 * Resets to a fresh instance that holds no drops and registers its own handler.
	 */
	public static void init() {
		instance = new MapResourceDrop();
	}

	/**
	 * Returns the drop of the first city entry with this type, or null when none matches or
	 * nothing has been loaded.
	 */
	public DropResult getCityDrop(int type){
		if(this.cityDrops!=null){
			for(int i=0;i<this.cityDrops.length;i++){
				if(this.cityDrops[i].getType()==type){
					return this.cityDrops[i].getDrop();
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the stored array itself, so changes to its elements affect later lookups.
	 */
	public CityDrop[] getCityResource(){
		return cityDrops;
	}
	
	public ResourceDrop getFieldDrop(int type) {
		if (this.fieldDrops != null) {
			for (int i = 0; i < this.fieldDrops.length; i++) {
				if (this.fieldDrops[i].getType() == type) {
					return this.fieldDrops[i];
				}
			}
		}
		return null;
	}
}
