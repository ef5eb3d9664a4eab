/*
 * Caches the rule bean and the display data for each troop, built from the server's login reply.
 * Constructing the manager registers its handler with EventHandlerManager. When a successful login
 * or new-player response carries troop data, the handler clears both tables and refills them,
 * keyed by the troop id as a string. rules holds the TroopDataBean, and types holds a TroopType
 * with its large icon, small icon, name and description. Every lookup returns null until such a
 * response has been handled.
 */
package com.lorlevo.barracks.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.TroopDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 兵种重要规则管理
 * 包括: 兵种属性、等级
 *
 */
public class BarracksTypeManager {

	
	// 部队规则
	private Hashtable rules = new Hashtable();
	// 部队类型
	private Hashtable types = new Hashtable();
	
	private static BarracksTypeManager instance;
	
	public static BarracksTypeManager getInstance(){
		if(instance == null){
			instance = new BarracksTypeManager();
		}
		return instance;
	}
	
	/**
	 * init always replaces the instance with a fresh manager whose tables are empty and which
	 * registers its own handler.
	 */
	public static void init(){
		instance = new BarracksTypeManager();
	}
	
	private BarracksTypeManager(){
		// handler is declared further down, but field initializers run before this constructor
		// body, so it is already assigned here.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public TroopDataBean getTroopData(int troopId){
		return (TroopDataBean) rules.get(String.valueOf(troopId));
	}

	/**
	 * Ids are gathered as strings and then parsed back into ints. Their order follows the
	 * Hashtable enumeration, not the server's order. When no troop has the given type, the method
	 * returns null, not an empty array.
	 */
	public int[] getTroopId(int type){
		Vector tmp = new Vector();
		Enumeration e = rules.elements();
		while(e.hasMoreElements()){
			TroopDataBean troop = (TroopDataBean)e.nextElement();
			if(troop.getType() == type){
				tmp.addElement(Integer.toString(troop.getId()));
			}
		}
		
		int[] res = null;
		if(tmp.size() > 0){
			res = new int[tmp.size()];
			for(int i=0;i<tmp.size();i++){
				res[i] = Integer.parseInt((String)tmp.elementAt(i));
			}
		}
		return res;
	}
	
	public TroopType getTroopType(int troopId){
		return (TroopType) types.get(String.valueOf(troopId));
	}

	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response != null && response.get_ok() == 1){
				if(response.getTroopDatas() == null){
					return;
				}
				TroopDataBean[] troopDatas = response.getTroopDatas();
				// One icon.bin animation group is loaded per response and shared by every icon
				// built in the loop.
				AnimationGroupData ani = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
				// Both tables are emptied first, so a troop missing from a newer response does not
				// linger from an earlier one.
				rules.clear();
				types.clear();
				for(int i=0;troopDatas != null && i<troopDatas.length;i++){
					int id = troopDatas[i].getId();
					rules.put(String.valueOf(id), troopDatas[i]);
					// If there is no "兵种_<id>" animation, for example "兵种_7" for id 7, the generic
					// default icon is used instead; the small icon below falls back the same way.
					int index = ani.getAnimationIndex("兵种_" + id);
					if(index == -1){
						index = ani.getAnimationIndex("兵种默认");
					}
					Animation icon = new Animation(index, ani, null);
					index = ani.getAnimationIndex("兵种小图标_" + id);
					if(index == -1){
						index = ani.getAnimationIndex("兵种默认小图标");
					}
					Animation tinyIcon = new Animation(index, ani, null);
					// Names and descriptions come from BarracksInfo, so the first response also
					// triggers loading its property files.
					String name = BarracksInfo.getInstance().getTroopName(id);
					String desc = BarracksInfo.getInstance().getTroopDesc(id);
					TroopType type = new TroopType(icon, tinyIcon, name, desc);
					types.put(String.valueOf(id), type);
				}
			}
		}
		
	};
	
	
	
}
