/*
 * Keeps the player's techs and the tech rules. The constructor builds display types 1 to 15 from
 * the icon animation group and TechInfo, then registers a handler. A successful login or player
 * creation fills techs from the response, linking each bean to its type, and rebuilds rules as a
 * type-to-level table. TechUpdate events swap in the bean of the matching tech, and the query
 * methods search techs by type, fief or finish time.
 */
package com.lorlevo.tech.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.TechUpdate;
import com.common.valueObject.TechBean;
import com.common.valueObject.TechDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class TechManager {

	private static TechManager instance;
	private Tech[] techs;
	/**
	 * Display types keyed by the type number as a string, for example "7".
	 */
	private Hashtable types;
	/**
	 * Rule table: type string mapped to a Hashtable of level string mapped to TechDataBean.
	 */
	private Hashtable rules;

	private ClientEventHandler handler = new ClientEventHandler() {

		// Replaces only the first tech whose type matches; an update for a type not in techs is
		// dropped.
		public void onTechUpdate(TechUpdate update) {
			if(update == null || update.getTech() == null) return;
			for(int i=0;i<techs.length;i++){
				if(techs[i].getBean().getType() == update.getTech().getType()){
					techs[i].updateBean(update.getTech());
					return;
				}
			}
		}
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		
		// Does nothing unless the response succeeded and no player still needs to be created.
		public void onUserNewLoginRes(LoginInfoResponse response) {

			if(response == null){
				return;
			}else if(response.get_ok() != 1 || response.getNeedCreatePlayer()){
				return;
			}

			TechBean[] techBeans = response.getTechs();
			// When the response has no techs, the array from an earlier login is kept; a type with
			// no entry in types gets a null TechType.
			if(techBeans != null){
				techs = new Tech[techBeans.length];
			
			for (int i = 0; i < techBeans.length; i++) {
				int type = techBeans[i].getType();
				TechType techType = (TechType) types.get(String.valueOf(type));
				techs[i] = new Tech(techType, techBeans[i]);
			}
			}
			// Rules are cleared and rebuilt on each login; a later entry with the same type and
			// level replaces the earlier one.
			rules.clear();
			if(response.getTechDatas() != null){
				for(int i=0;i<response.getTechDatas().length;i++){
					TechDataBean rule = response.getTechDatas()[i];
					int type = rule.getType();
					int level = rule.getLevel();
					
					Hashtable ruleSet;
					
					if(rules.containsKey(String.valueOf(type))){
						ruleSet = (Hashtable)rules.get(String.valueOf(type));
					}else{
						ruleSet = new Hashtable();
						rules.put(String.valueOf(type),ruleSet);
					}
					ruleSet.put(String.valueOf(level),rule);
				}
			}

		}

	};

	private TechManager() {
		types = new Hashtable();
		rules = new Hashtable();
		AnimationGroupData group = Load.getInstance()
				.getAni(GameMIDlet.getGroupPath() + "icon.bin");
				types.clear();
		// Types are numbered 1 to 15; a missing large or small icon falls back to the default
		// animation, whose index is looked up the same way.
		for (int i = 1; i <= 15; i++) {
			int index = group.getAnimationIndex("科技_" + i);
			if (index == -1) {
				index = group.getAnimationIndex("科技默认");
			}
			Animation icon = new Animation(index, group, null);
			int index2 = group.getAnimationIndex("科技小图标_" + i);
			if (index2 == -1) {
				System.out.println("找不到科技" + i);
				index2 = group.getAnimationIndex("科技默认小图标");
			}
			Animation tinyIcon = new Animation(index2, group, null);
			
			TechType type = new TechType(icon, tinyIcon, TechInfo
					.getInstance().getName(i), TechInfo.getInstance().getDescription(
					i),TechInfo.getInstance().getFunctionDes(i));
			types.put(String.valueOf(i), type);

		}

		// The handler only fires after registration, so rules and techs are filled by the first
		// login response after this point.
		EventHandlerManager.getInstance().addHandler(handler);

	}

	public static TechManager getInstance() {
		if (instance == null) {
			instance = new TechManager();
		}

		return instance;
	}

	/**
	 * Builds a new instance, which loads types again and registers its own handler.
	 */
	public static void init(){
		instance = new TechManager();
	}
	
	/**
	 * Keys must be built with String.valueOf, matching how onUserNewLoginRes stores them.
	 */
	public TechDataBean getRule(int type, int level) {
		Hashtable ruleSet = (Hashtable)rules.get(String.valueOf(type));
		return (TechDataBean)ruleSet.get(String.valueOf(level));
	}

	/**
	 * Returns the first tech whose bean carries the given fief id, or null if none does.
	 */
	public Tech getStudyingTech(int fiefId) {
		for (int i = 0; i < techs.length; i++) {
			if (techs[i].getBean().getFiefId() == fiefId) {
				return techs[i];
			}
		}
		return null;
	}

	public Tech getTech(int type) {
		for (int i = 0; i < techs.length; i++) {
			if (techs[i].getBean().getType() == type) {
				return techs[i];
			}
		}
		return null;
	}

	public Tech[] getTechs() {
		return techs;
	}

	/**
	 * True when any tech's finish time is still after the current time from Time; false when techs
	 * has not been loaded.
	 */
	public boolean haveTechResearch() {
		if (techs != null) {
			for (int i = 0; i < techs.length; i++) {
				if (techs[i].getBean().getFinishTime()
						- Time.getInstance().currentTimeMills() > 0) {
					return true;
				}
			}
		}

		return false;
	}

}
