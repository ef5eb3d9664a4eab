/*
 * Keeps a client-side table of city ownership keyed by grid position. The table is filled from the
 * login or player-creation response and patched by single city-nation update events. One shared
 * instance registers an event handler when it is built; that handler rebuilds the whole table on
 * login and overwrites single entries on updates. Lookups by position read the key directly, while
 * lookups by city id and counts per nation scan every stored value.
 */
package com.lorlevo.map.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.CityNationUpdate;
import com.common.valueObject.CityNationBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Enumeration;
import java.util.Hashtable;

public class Map {
	
	
	/**
	 * Keys are "x,y" strings built from grid coordinates, e.g. (12,7) gives "12,7"; values are
	 * CityNationBean. A later bean at the same position replaces the earlier one.
	 */
	private Hashtable citys=new Hashtable();

	private static Map instance;

	public static int fieldX = 0;
	public static int fieldY = 0;

	public static boolean haveDraggMap = true;
	public static boolean retMatch = true;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onCityNationUpdate(CityNationUpdate update) {
			// Null updates and updates without a bean are ignored; otherwise the bean is stored
			// under its position key, adding a new entry or replacing an old one.
			if(update!=null&&update.getCityNation()!=null){
			    	String key=new StringBuffer().append(update.getCityNation().getX()).append(",").append(update.getCityNation().getY()).toString();
			    	citys.put(key, update.getCityNation());
			}
		}
		
		// Player creation is handled exactly like a login.
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			this.onUserNewLoginRes(response);
		}
		
		public void onUserNewLoginRes(LoginInfoResponse response){
			// Only a successful response (ok flag 1) for an account that already has a player
			// triggers a rebuild.
			if(response!=null&&response.get_ok()==1&&!response.getNeedCreatePlayer()){
				Map.this.init(response);
			}
			
		}
	};

	private Map() {
		EventHandlerManager.getInstance().addHandler(handler);
	}

	/**
	 * Created lazily on first call, with no synchronization.
	 */
	public static Map getInstance() {
		if (instance == null) {
			instance = new Map();
		}
		return instance;
	}

	/**
	 * Replaces the shared instance with a new, empty one whose constructor registers its own
	 * handler; references taken earlier keep the old instance.
	 */
	public static void init() {
		instance = new Map();
	}
	
	private void init(LoginInfoResponse response){
		// A null list leaves the table untouched; a non-null list, even an empty one, clears it
		// first, so cities missing from the response are dropped.
		if(response.getCityNations()!=null){
			citys.clear();
			for(int i=0;i<response.getCityNations().length;i++){
			 	String key=new StringBuffer().append(response.getCityNations()[i].getX()).append(",").append(response.getCityNations()[i].getY()).toString();
			 	citys.put(key, response.getCityNations()[i]);
			}
		}
	}
	

	/**
	 * Linear scan in hashtable order; returns the first bean with a matching id, or null.
	 */
	public CityNationBean getCityNactionBean(int cityId){
		Enumeration e=citys.elements();
		CityNationBean n;
		while(e.hasMoreElements()){
			n=(CityNationBean)e.nextElement();
			if(n.getCityId()==cityId)
				return n;
		}
		return null;
	}
	
	public CityNationBean getCityNactionBean(int x,int y){
		String key=new StringBuffer().append(x).append(",").append(y).toString();
		return (CityNationBean)citys.get(key);
	}
	
	/**
	 * Counts every entry with the given nation id; gives zero when the table is empty.
	 */
	public int getCityNum(int nationId){
		int num=0;
		Enumeration e=citys.elements();
		CityNationBean c;
		while(e.hasMoreElements()){
			c=(CityNationBean)e.nextElement();
			if(c.getNationId()==nationId){
				num++;
			}
		}
		return num;
	}
}
