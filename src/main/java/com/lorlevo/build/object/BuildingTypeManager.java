/*
 * Keeps building display types and per-level rule data as a lazily created singleton. The
 * constructor registers a login handler, builds a BuildingType for each code from -1 to 6 using
 * the icon group and BuildingInfo, then builds buildTypes. When a login or create-player response
 * succeeds and needs no player creation, rules is rebuilt from the response's building data and
 * buildTypes rebuilt so their level-1 rules match. Until then rules is empty and each BuildType
 * carries a null rule.
 */
package com.lorlevo.build.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.BuildingDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.net.ClientEventHandler;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class BuildingTypeManager {
	private static BuildingTypeManager instance;
	private Hashtable types;	
	/**
	 * Maps a type code string to a Hashtable from level string to its BuildingDataBean.
	 */
	private Hashtable rules;
	private ClientEventHandler handler;
	private BuildType[] buildTypes;
	
	private BuildingTypeManager(){
		types = new Hashtable();
		rules = new Hashtable();
		handler = new ClientEventHandler(){

			public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
				if(res.get_ok()==1){
					if(!res.getNeedCreatePlayer()){
						// The whole rule set is replaced on each response; if a type and level
						// pair repeats, the later entry wins.
						rules.clear();
						if(res.getBuildingDatas()!=null){
							for(int i=0;i<res.getBuildingDatas().length;i++){
								BuildingDataBean bean = res.getBuildingDatas()[i];
								Hashtable h;
								
								if(rules.containsKey(String.valueOf(bean.getType()))){									
									h = (Hashtable)rules.get(String.valueOf(bean.getType()));
								}else{
									h = new Hashtable();
									rules.put(String.valueOf(bean.getType()), h);
								}
								h.put(String.valueOf(bean.getLevel()), bean);
								
							}
							
						}
						setBuildTypes();
					}
				}
			}

			public void onUserNewLoginRes(LoginInfoResponse res) {
				// A login response is handled exactly as a create-player response.
				onUserNewCreatePlayerRes(res);
			}			
		};
		EventHandlerManager.getInstance().addHandler(handler);
		BuildingInfo buildingInfo = BuildingInfo.getInstance();
		AnimationGroupData icon = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		int i,j;
		int[] type = {-1,0,1,2,3,4,5,6};
		BuildingType bt;
		types.clear();
		for(i=0;i<type.length;i++){
			j = icon.getAnimationIndex("建筑_"+type[i]);
			// Types with no animation of their own fall back to the default building icon.
			if(j==-1){
				j = icon.getAnimationIndex("建筑默认");
			}
			bt = new BuildingType(new Animation(j, icon, null), buildingInfo.getBuildingAnimationName(type[i]),
								buildingInfo.getName(type[i]), buildingInfo.getDescription(type[i]), buildingInfo.getEffectName(type[i]),
								type[i]);
			types.put(String.valueOf(bt.getType()), bt);
		}
		setBuildTypes();
	}
	
	private void setBuildTypes(){
		// Only codes 2 to 6 go into the list; -1, 0 and 1 exist only as display types.
		int[] build = {2,3,4,5,6};
		buildTypes = new BuildType[build.length];
		BuildType t;
		for(int i=0;i<buildTypes.length;i++){
			t = new BuildType(getType(build[i]), getRule(build[i], 1));
			buildTypes[i] =t;
		}
	}
	
	public static BuildingTypeManager getInstance(){
		if(instance==null){
			instance = new BuildingTypeManager();
		}
		return instance;
	}
	
	/**
	 * Replaces the instance with a new one, which registers a new handler; the earlier instance's
	 * handler is not removed here.
	 */
	public static void init(){
		instance = new BuildingTypeManager();
	}
	public BuildType[] getBuildTypes() {
		return buildTypes;
	}
	
	/**
	 * Returns null when the type has no rules or lacks the given level.
	 */
	public BuildingDataBean getRule(int type, int level){
		if(!rules.containsKey(String.valueOf(type))){
			return null;
		}
		if(!((Hashtable)rules.get(String.valueOf(type))).containsKey(String.valueOf(level))){
			return null;
		}
		return (BuildingDataBean)((Hashtable)rules.get(String.valueOf(type))).get(String.valueOf(level));
	}
	
	public BuildingType getType(int type){
		return (BuildingType)types.get(String.valueOf(type));
	}
	
}
