/*
 * Shows a foreign city's panel, with wall and road values shown as current over maximum, and an
 * attack button whose text and action depend on whether a battle is already running there. Players
 * below the required level get a refusal dialog. When a battle is running, the view requests its
 * battle stations, and the ClientEventHandler registered in init pops the loading view and opens
 * them. Otherwise a CityMission built in init goes either to hero selection or to the battle
 * adjust menu, depending on FieldManager.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.CityMission;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class OtherNationCityView extends CityInfoView implements TextModel,ButtonModel{
	private ButtonComponent attackBtn;
	
	private final String LABEL_TEXT_PROPERTY = "军资";
	private final String LABEL_TEXT_DEFENCE = "城防";
	private final String LABEL_TEXT_ITEM_1 = "道具1";
	private final String LABEL_TEXT_ITEM_2 = "道具2";
	private final String LABEL_TEXT_ITEM_3 = "道具3";
	
	private String LABEL_BUTTON_ATTACK = "攻占城池";
	
	private String attackCityText;
	private String attackCityForbit;
	private String joinBattleText;
	
	private String wall;
	private String road;
	
	/**
	 * Built once in init from mapCityBean and reused by both attack paths in touchAction.
	 */
	private Mission cityAttackMission;
	public OtherNationCityView(MapCityBean bean,boolean haveWarSituation) {
		super("other_nation_city.bin",bean);
		this.mapCityBean = bean;
		this.haveWarSituation = haveWarSituation;
	}

	private DropResult cityDrop;
	private boolean haveWarSituation;
	private String[] itemDrops = new String[3];
	
	private void initCityDrop(){
		int a = 0;
		if(cityDrop != null){
			PlayerItem[] items = cityDrop.getItems();
			KeyValueBean[] equips = cityDrop.getEquips();
			if(items != null){
				int i = items.length > itemDrops.length ? itemDrops.length : items.length;
				for(int j = 0 ; j < i ; j ++,a ++){
					ItemType type = ItemTypeManager.getInstance().getType(items[j].getItemId());
					if(type != null){
						if(type.getName() != null){
							itemDrops[a] = new StringBuffer(String.valueOf(type.getName())).append("x").append(items[j].getCount()).toString();
						}
					}
				}
			}
			if(equips != null){
				int b = equips.length > itemDrops.length - a ? itemDrops.length - a : equips.length;
				for(int c = 0 ; c < b; c ++,a++){
					if(EquipManager.getInstance().getType(equips[c].getId()) != null){
						itemDrops[a] = new StringBuffer().append(EquipManager.getInstance().getType(equips[c].getId())).append("x").append(equips[c].getValue()).toString();
					}
				}
			}
		}
	}
	

	public String getButtonText(ButtonComponent component) {
		if(component.getLabel().equals(LABEL_BUTTON_ATTACK)){
			// The same button reads as join battle while a battle is running at this point, and as
			// attack city otherwise.
			return haveWarSituation ? joinBattleText : attackCityText;
		}
		return null;
	}


	public String getText(TextComponent component) {
		// The property label shows the wall ratio and the defence label shows the road ratio.
		if(component.getLabel().equals(LABEL_TEXT_PROPERTY)){
			return wall;
		}else if(component.getLabel().equals(LABEL_TEXT_DEFENCE)){
			return road;
		}else{
			return super.getText(component);
		}
	}
	
	private MapCityBean mapCityBean;
	
	// minimum player level required to attack a city
	private final int level = 25;
	
	private final ClientEventHandler handler = new ClientEventHandler(){

		@Override
		public void onBattleGetMapPointBattlesRes(
				BattleStationsResponse response) {
			// Pops the LoadingView pushed by the attack button before the battle request.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				getParent().addView(new BattleStationView(response.getBattleStations()));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
	};
	
	protected void init(UI ui,Hashtable datas, int width,int height) {
		super.init(ui, datas, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_PROPERTY)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_ATTACK)).setModel(this);
		
		attackCityText = properties.getProperties("city_info.攻占城池");
		joinBattleText = properties.getProperties("city_info.加入战场");
		// The refusal text gets the required level, so ${level} becomes 25.
		attackCityForbit = TextUtil.replace(properties.getProperties("city_info.攻击城池提示"), "${level}", String.valueOf(level));
		
		cityAttackMission = new CityMission(mapCityBean, null);
		
		// A wall of 300 out of 500, for example, is shown as "300/500".
		wall = new StringBuffer(String.valueOf(mapCityBean.getWall())).append("/").append(mapCityBean.getMaxWall()).toString();
		road = new StringBuffer(String.valueOf(mapCityBean.getRoad())).append("/").append(mapCityBean.getMaxRoad()).toString();
	}

	public void paintOnComponent(Component component, boolean selected,Graphics g,int x,int y,int width,int height) {

	}
	
	
	protected void release(){
		// The handler is removed before the parent releases, the reverse of the order used in
		// init.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	
	public void touchAction(Object obj) {
		
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_ATTACK)){
					if(Player.getInstance().getBean().getLevel() >= level){
						if(haveWarSituation){
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().battle_getMapPointBattles(mapCityBean.getX(), mapCityBean.getY());
						}else{
							if(FieldManager.getInstance().fiefCanBattle()){
								// This view is removed before hero selection opens, while the
								// adjust menu opens on top of it.
								getParent().removeView(this);
								getParent().addView(new HeroSelectListView(cityAttackMission));
							}else{
								getParent().addView(new BattleAdjustMenuView(cityAttackMission));
							}
						}
					}else{
						getParent().addView(new InfoDialogView(attackCityForbit));
					}
					
				}else if(button.getLabel().equals(LABEL_BUTTON_GARRISON)){
					getParent().addView(new LoadingView());
					// No response handler for the defend marches is registered in this class.
					GameMIDlet.getGameNet().getFactory().battle_getCityDefendMarches(bean.getCityId());
				}
			}
		}
		// Called for every touch, whether or not a button here handled it.
		super.touchAction(obj);
	}

}
