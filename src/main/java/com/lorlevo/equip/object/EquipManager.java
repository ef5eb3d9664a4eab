/*
 * Holds the player's equipment data on the client, filled and kept current by a network event
 * handler. A login or create-player response rebuilds the equipment types, the owned-equipment
 * list and the upgrade rule tables. Equipment update events then add, replace or remove single
 * items. After either path the list is re-sorted, so equipped items come first. The query methods
 * read this shared state to filter by hero or equip id and to look up upgrade rates and strengthen
 * items. Until a login response arrives, the rule arrays are null.
 */
package com.lorlevo.equip.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.EquipUpdate;
import com.common.valueObject.EquipBaseRuleBean;
import com.common.valueObject.EquipStrenthBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.net.ClientEventHandler;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

public class EquipManager {
	private static EquipManager instance;

	/**
	 * Maps equip id to EquipType. It is cleared and rebuilt on each successful login response.
	 */
	private Hashtable types = new Hashtable();

	/**
	 * Owned equipment as PlayerEquipBean. Sorting replaces this with a new Vector, so a reference
	 * taken earlier from getEquips() can go stale.
	 */
	private Vector equips = new Vector();
	public EquipBaseRuleBean[] equipBaseRuleBeans;
	public String equipUpgradeTenTimesDesc = "";
	private String[] qualityToStrengthItem; //品质,物品
	private EquipStrenthBean[] equipStrenthBeans;
	/**
	 * Quality threshold from the login response. EquipUpgradeTimesCount compares it against
	 * equipment quality.
	 */
	private int appointQuality;

	private EquipManager() {
		// The handler field initializer runs before this body, so the handler is already built
		// when it is registered.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static EquipManager getInstance() {
		if (instance == null) {
			instance = new EquipManager();
		}
		return instance;
	}

	/**
	 * Replaces the singleton with a fresh instance, which registers its own handler.
	 */
	public static void init() {
		instance = new EquipManager();
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onUserNewLoginRes(com.common.controller.user.LoginInfoResponse response) {
			// Only a response with ok == 1 changes state. When a player still needs creating,
			// nothing is loaded.
			if (response != null && response.get_ok() == 1) {
				if (response.getNeedCreatePlayer()) {
				} else {
					types.clear();
					for (int i = 0; response.getEquipDatas() != null
							&& (i < response.getEquipDatas().length); i++) {
						types.put(response.getEquipDatas()[i].getEquipId(),
								new EquipType(response.getEquipDatas()[i]));
					}

					equips.removeAllElements();
					for (int i = 0; (response.getEquips() != null)
							&& (i < response.getEquips().length); i++) {
							equips.addElement(response.getEquips()[i]);
					}
					equips = sortPlayerEquips(equips);
					// A null description keeps the previous text rather than clearing it.
					if (response.getEquipUpgradeTenTimesDesc() != null) {
						equipUpgradeTenTimesDesc = response
								.getEquipUpgradeTenTimesDesc();
					}
					equipBaseRuleBeans = response.getEquipBaseRuleBeans();
					equipStrenthBeans = response.getEquipStrenthBeans();
					qualityToStrengthItem = response.getQualityToStrengthItem();
					appointQuality = response.getAppointQuality();
				}
			}
		}

		// A create-player response carries the same data, so it goes through the login path.
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

		// Update type 1 appends, 2 replaces the item with the same id, and 3 removes it. Any other
		// type changes nothing, but the list is still re-sorted.
		public void onEquipUpdate(EquipUpdate event) {
			if (event == null || event.getPlayerEquip() == null) {
				return;
			}
			switch (event.getUpdateType()) {
			case 1:
				equips.addElement(event.getPlayerEquip());
				break;
			case 2:
				for (int i = 0; i < equips.size(); i++) {
					if (((PlayerEquipBean) equips.elementAt(i)).getId() == event
							.getPlayerEquip().getId()) {
						equips.setElementAt(event.getPlayerEquip(), i);
						break;
					}
				}
				break;
			case 3:
				for (int i = 0; i < equips.size(); i++) {
					PlayerEquipBean bean = (PlayerEquipBean) equips
							.elementAt(i);
					if (bean.getId() == event.getPlayerEquip().getId()) {
						equips.removeElementAt(i);
						break;
					}
				}
				break;
			}
			equips = sortPlayerEquips(equips);
		}
	};
	
	/**
	 * Builds a new Vector with equipped items (heroId > 0) in ascending heroId order, followed by
	 * unequipped items in ascending id order. For example, heroIds 3,0,2 with ids 5,9,1 become
	 * hero 2, hero 3, then id 9.
	 */
	private Vector sortPlayerEquips(Vector allItems) {
		Vector vector = new Vector();
		if (allItems.size() > 0) {
			Vector herobFoods = new Vector();
			Vector foods = new Vector();
			for (int i = 0; i < allItems.size(); i++) {
				if (((PlayerEquipBean) allItems.elementAt(i)).getHeroId() > 0) {
					herobFoods.addElement(allItems.elementAt(i));
				}
				else{
					foods.addElement(allItems.elementAt(i));
				}
			}
			if(herobFoods.size()>0){
				// Each outer pass moves the largest heroId in slots 0..i into slot i, giving
				// ascending order.
				for (int i = herobFoods.size() - 1; i > 0; i--) {
					for (int j = 0; j < i; j++) {
						PlayerEquipBean food1 = (PlayerEquipBean) herobFoods
								.elementAt(i);
						PlayerEquipBean food2 = (PlayerEquipBean) herobFoods
								.elementAt(j);
						if (food1.getHeroId() < food2.getHeroId()) {
							herobFoods.setElementAt(food1, j);
							herobFoods.setElementAt(food2, i);
						}
					}
				}
				for (int i = 0; i < herobFoods.size(); i++) {
					vector.addElement(herobFoods.elementAt(i));
				}
			}
			if(foods.size()>0){
				for (int i = foods.size() - 1; i > 0; i--) {
					for (int j = 0; j < i; j++) {
						PlayerEquipBean food1 = (PlayerEquipBean) foods
								.elementAt(i);
						PlayerEquipBean food2 = (PlayerEquipBean) foods
								.elementAt(j);
						if (food1.getId() < food2.getId()) {
							foods.setElementAt(food1, j);
							foods.setElementAt(food2, i);
						}
					}
				}
			}
			for (int i = 0; i < foods.size(); i++) {
				vector.addElement(foods.elementAt(i));
			}
		}
		return vector;
	}

	public int getAppointQuality() {
		return appointQuality;
	}
	
	/**
	 * 获取剩余的所有装备类型
	 */
	public Vector getClearEquipTypes(){
		Vector vector = new Vector();
		if(types == null || equips == null)return vector;
		for(int i=0;i<equips.size();i++){
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			
			if(bean == null || bean.getHeroId() > 0)
				continue;
			String equipId = bean.getEquipId();
			if(!vector.contains(equipId)){
				vector.addElement(equipId);
			}
		}
		return vector;
	}
	
	public EquipBaseRuleBean[] getEquipBaseRuleBean(){
		return equipBaseRuleBeans;
	}

	public String getEquipUpgradeTenTimesDesc() {
		return equipUpgradeTenTimesDesc;
	}

	public Vector getEquips() {
		return equips;
	}

	/**
	 * Returns a possibly empty array of items whose heroId equals heroId exactly. The local array
	 * shadows the field.
	 */
	public PlayerEquipBean[] getEquips(int heroId) {
		Vector vector = new Vector();
		for(int i=0;i<equips.size();i++){
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			if(bean.getHeroId() == heroId){
				vector.addElement(bean);
			}
		}
		PlayerEquipBean[] equips = new PlayerEquipBean[vector.size()];
		vector.copyInto(equips);
		return equips;
	}

	/** 获取未被装备的装备 */
	public PlayerEquipBean[] getIdleEquips() {
		if (equips.size() <= 0) {
			return null;
		}
		Vector vector1 = new Vector();
		for (int i = 0; i < equips.size(); i++) {
			if (((PlayerEquipBean) equips.elementAt(i)).getHeroId() <= 0) {
				vector1.addElement(equips.elementAt(i));
			}
		}
		PlayerEquipBean[] beans = null;
		if (vector1.size() > 0) {
			beans = new PlayerEquipBean[vector1.size()];
			vector1.copyInto(beans);
		}
		return beans;
	}

	/**
	 * Entries have the form "quality#item". With entries "1#A" and "2#B", quality 2 gives "B" and
	 * an unmatched quality 5 falls back to the first entry, "A".
	 */
	public String getItemidfromQuality(PlayerEquipBean equip) {
		for (int i = 0; i < qualityToStrengthItem.length; i++) {
			String[] s = TextUtil.split(qualityToStrengthItem[i], "#");
			if (equip.getQuality() == Integer.parseInt(s[0])) {
				return TextUtil.split(qualityToStrengthItem[i], "#")[1];
			}
		}
		return TextUtil.split(qualityToStrengthItem[0], "#")[1];
	}
	
	/** 获取玩家装备 */
	public PlayerEquipBean getPlayerEquip(int id) {
		if (equips.size() <= 0) {
			return null;
		}
		for (int i = 0; i < equips.size(); i++) {
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			if (bean != null && bean.getId() == id) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * Returns the first item with this equip id, including equipped ones.
	 */
	public PlayerEquipBean getPlayerEquip(String equipId) {
		if (null == equipId || equips.size() <= 0) {
			return null;
		}
		for (int i = 0; i < equips.size(); i++) {
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			if (bean != null && bean.getEquipId().equals(equipId)) {
				return bean;
			}
		}
		return null;
	}
	
	/**
	 * Counts only unequipped items with this equip id.
	 */
	public int getPlayerEquipCount(String equipId){
		if(null == equipId || equips.size() <= 0){
			return 0;
		}
		int count = 0;
		for(int i=0;i<equips.size();i++){
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			if(bean != null && bean.getEquipId().equals(equipId) && bean.getHeroId() <= 0){
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns a new Vector of unequipped items with this equip id, empty rather than null when
	 * none match.
	 */
	public Vector getPlayerEquips(String equipId){
		Vector vector = new Vector();
		if(null == equipId || equips.size() <= 0){
			return vector;
		}
		for(int i=0;i<equips.size();i++){
			PlayerEquipBean bean = (PlayerEquipBean) equips.elementAt(i);
			if(bean != null && bean.getHeroId() <= 0 && bean.getEquipId().equals(equipId)){
				vector.addElement(bean);
			}
		}
		return vector;
	}
	
	/** 装备 */
	public PlayerEquipBean[] getPlayerEquips() {
		PlayerEquipBean[] list = null;
		if (equips.size() > 0) {
			list = new PlayerEquipBean[equips.size()];
			equips.copyInto(list);
		}
		return list;
	}

	public String[] getQualityToStrengthItem() {
		return qualityToStrengthItem;
	}

	/** 获取装备类型 */
	public EquipType getType(String id) {
		if (types.containsKey(id)) {
			return (EquipType) types.get(id);
		}
		return null;
	}

	public int getUpgrageSuccessRate(PlayerEquipBean equip) {
		// Needs an exact level match; otherwise the first rule's rate is used.
		for (int i = 0; i < equipBaseRuleBeans.length; i++) {
			if (equip.getLevel() == equipBaseRuleBeans[i].getLevel()) {
				return equipBaseRuleBeans[i].getSuccessRate();
			}
		}
		return equipBaseRuleBeans[0].getSuccessRate();
	}
	
	/**
	 * Picks the first strengthen rule whose startLv..endLv range contains the level, inclusive at
	 * both ends. For example, level 10 matches a rule spanning 1–10. With no match, the first
	 * rule's safe rate is used.
	 */
	public int getsafeSuccessRatefromlevel(PlayerEquipBean equip) {
		for (int i = 0; i < equipStrenthBeans.length; i++) {
			if (equip.getLevel() >= equipStrenthBeans[i].getStartLv()
					&& equip.getLevel() <= equipStrenthBeans[i].getEndLv()) {
				return equipStrenthBeans[i].getSafeSuccessRate();
			}
		}
		return equipStrenthBeans[0].getSafeSuccessRate();
	}

	/**
	 * Compares by instance id, not equip id.
	 */
	public void removePlayerEquip(PlayerEquipBean equip) {
		if (equips.size() <= 0 || equip == null) {
			return;
		}
		for (int i = 0; i < equips.size(); i++) {
			if (((PlayerEquipBean) equips.elementAt(i)).getId() == equip
					.getId()) {
				equips.removeElementAt(i);
			}
		}
	}
	
	/** 删除装备 */
	public void removePlayerEquip(String equipIds) {
		Vector vector = new Vector();
		if (equips.size() <= 0 || equipIds == null
				|| equipIds.length() <= 0) {
			return;
		}
		String[] es = TextUtil.split(equipIds, ",");
		for (int i = 0; i < equips.size(); i++) {
			PlayerEquipBean equip = (PlayerEquipBean) equips.elementAt(i);
			if (equip.getHeroId() > 0) {
				vector.addElement(equip);
				continue;
			}
			boolean isHave = false;
			for (int j = 0; j < es.length; j++) {
				if(!isHave){
					isHave = equip.getEquipId().equals(es[j]);
				}				
			}
			if(!isHave){
				vector.addElement(equip);
			}
		}
		equips.removeAllElements();
		for (int i = 0; i < vector.size(); i++) {
			equips.addElement(vector.elementAt(i));
		}
		vector.removeAllElements();
	}

	/**
	 * For each given item, removes list entries with the same instance id.
	 */
	public void removePlayerEquip(PlayerEquipBean[] equips){
		if (this.equips.size() <= 0 || equips == null) {
			return;
		}
		for (int i = 0; i < equips.length; i++) {
			for (int j = 0; j < this.equips.size(); j++) {
				if (((PlayerEquipBean) this.equips.elementAt(j)).getId() == equips[i]
						.getId()) {
					this.equips.removeElementAt(j);
				}
			}
		}
	}
}
