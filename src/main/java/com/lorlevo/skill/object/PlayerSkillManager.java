/*
 * Holds the player's skill list from the server and answers lookups by troop and by hero. The
 * constructor registers a handler with EventHandlerManager. That handler sets the whole list from
 * a successful login or new-player response, and on each skill update event it replaces entries
 * with the same skill id. getTroopSkill filters the list by troop ids and orders the matches with
 * usable skills first, each group by ascending skill id. getInstance creates the singleton on
 * first use, while init always replaces it with a fresh instance whose list is null.
 */
package com.lorlevo.skill.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.PlayerSkillUpdate;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Vector;

public class PlayerSkillManager {

	/**
	 * Stays null until a login response carries skills; update events only replace existing
	 * entries and never add new ones.
	 */
	private PlayerSkillBean[] skillBeans;
	
	private static PlayerSkillManager instance;
	/**
	 * The handler field initializer runs before this constructor body, so the handler registered
	 * here is already built.
	 */
	private PlayerSkillManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	public static PlayerSkillManager getInstance(){
		if(instance == null){
			instance = new PlayerSkillManager();
		}
		return instance;
	}
	/**
	 * Drops the current skill list; the new instance registers its own handler.
	 */
	public static void init(){
		instance = new PlayerSkillManager();
	}
	
	/**
	 * Splits the beans by isAble, sorts each group by skill id, then appends the unusable group
	 * after the usable one; for example usable ids 5,2 and unusable id 1 give 2,5,1. A null vector
	 * gives null, and an empty one gives an empty array.
	 */
	private PlayerSkillBean[] sortPlayerSkillBean(Vector skillBeans){
		if(skillBeans != null){
			Vector vectorAble = new Vector();
			Vector vectorDisable = new Vector();
			for(int i=0; i<skillBeans.size(); i++){
				if(((PlayerSkillBean)skillBeans.elementAt(i)).isAble()){
					vectorAble.addElement(skillBeans.elementAt(i));
				}else{
					vectorDisable.addElement(skillBeans.elementAt(i));
				}
			}
			
			PlayerSkillBean skillAble;
			PlayerSkillBean skillDisable;
			
			// For each i from the end, every earlier j is swapped with i when i holds the smaller
			// id, so after the inner loop position i holds the largest id of 0..i; equal ids are
			// never swapped.
			for(int i=vectorAble.size()-1; i>0; i--){
				for(int j=0; j<i; j++){
					skillAble = (PlayerSkillBean) vectorAble.elementAt(i);
					skillDisable = (PlayerSkillBean) vectorAble.elementAt(j);
					if(skillAble.getSkill().getId() < skillDisable.getSkill().getId()){
						vectorAble.setElementAt(skillAble, j);
						vectorAble.setElementAt(skillDisable, i);
					}
				}
			}
			
			for(int i=vectorDisable.size()-1; i>0; i--){
				for(int j=0; j<i; j++){
					skillAble = (PlayerSkillBean) vectorDisable.elementAt(i);
					skillDisable = (PlayerSkillBean) vectorDisable.elementAt(j);
					if(skillAble.getSkill().getId() < skillDisable.getSkill().getId()){
						vectorDisable.setElementAt(skillAble, j);
						vectorDisable.setElementAt(skillDisable, i);
					}
				}
			}
			
			for(int i=0; i<vectorDisable.size(); i++){
				vectorAble.addElement(vectorDisable.elementAt(i));
			}
			
			PlayerSkillBean[] result = new PlayerSkillBean[vectorAble.size()];
			vectorAble.copyInto(result);
			return result;
		}
		
		return null;
		
	}
	
	/**
	 * Null troopIds returns the stored array itself, unfiltered and unsorted. Otherwise a bean is
	 * added once per matching troop id, so a repeated id adds it twice. The result is null when no
	 * skills are loaded or nothing matches.
	 */
	public PlayerSkillBean[] getTroopSkill(int[] troopIds){
		PlayerSkillBean[] beans = null;
		if(troopIds == null){
			beans = skillBeans;
		}else{
			if(skillBeans != null){
				Vector vector = new Vector();
				for(int i=0; i<skillBeans.length; i++){
					for(int j=0; j<troopIds.length; j++){
						if(skillBeans[i].getSkill().getTroopId() == troopIds[j]){
							vector.addElement(skillBeans[i]);
						}
					}
				}
				if(vector.size() > 0){
					beans = sortPlayerSkillBean(vector);
				}
			}
		}
		return beans;
	}

	/**
	 * Returns the first bean in stored order whose hero ids contain heroId, or null.
	 */
	public PlayerSkillBean getHeroSkill(int heroId){
		if(skillBeans != null){
			for(int i=0; i<skillBeans.length; i++){
				int[] ids = skillBeans[i].getHeroIds();
				if(ids != null && ids.length > 0){
					for(int j=0; j<ids.length; j++){
						if(ids[j] == heroId){
							return skillBeans[i];
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the internal array, so element changes made by callers show up in this manager.
	 */
	public PlayerSkillBean[] getSkills(){
		return skillBeans;
	}
	
	private ClientEventHandler handler = new ClientEventHandler(){

		@Override
		public void onPlayerSkillUpdate(PlayerSkillUpdate evt) {
			if(evt == null || evt.getSkill() == null){
				return;
			}else{
				PlayerSkillBean skill = evt.getSkill();
				if(skillBeans != null){
					for(int i=0; i<skillBeans.length; i++){
						// Every entry with the same skill id is replaced; an unknown id or a null
						// list leaves nothing changed.
						if(skillBeans[i].getSkill().getId() == skill.getSkill().getId()){
							skillBeans[i] = skill;
						}
					}
				}
			}
			
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			// A new-player response is handled the same way as a login response.
			onUserNewLoginRes(response);
		}

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			// Only a response with ok equal to 1 that does not ask for player creation is used,
			// and null skills keep the previous list.
			if(response != null && response.get_ok() == 1){
				if(!response.getNeedCreatePlayer()){
					if(response.getSkills() != null){
						PlayerSkillManager.this.skillBeans = response.getSkills();
					}
				}
			}
		}
		
	};
	
	
}
