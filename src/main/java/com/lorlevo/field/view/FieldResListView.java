/*
 * Shows one resource field on the map: its name, its position, its output description and a list
 * of the heroes defending it, and it decides what the plunder button leads to. init loads the
 * localized strings, binds this object as the model of the text, description, button and list
 * components, and builds one DefenceHeroRowView per defender. The list callbacks read their sizes
 * and drawing from those rows. A network handler is registered in init and removed in release, and
 * it answers the battle query that the plunder button can send. Pointer events go to the list and,
 * on small screens, to the description field before the base view handles them.
 */
package com.lorlevo.field.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.FieldMission;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.fight.view.BattleAdjustMenuView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FieldResListView extends DefaultView implements
		ListModel,TextModel,TextFieldModel,ButtonModel {
	private ListComponent listCom;
	private TextFieldComponent fieldDescCom;
	
	private String name;
	
	private String LABEL_TEXT_RESOURCE = "资源名称";
	private String LABEL_TEXT_POSITION = "坐标";
	private final String LABEL_TEXT_EXPLAIN = "说明";
	private final String LABEL_TEXT_ITEM_1 = "道具1";
	private final String LABEL_TEXT_ITEM_2 = "道具2";
	private final String LABEL_TEXT_ITEM_3 = "道具3";

	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_PLUNDER = "掠夺";
	private String LABEL_LIST = "列表";
	
	private int level;
	private String levelNotEnough;
	private String plunderFieldText;
	private String fieldDesc;
	private String position;
	
	private DefenceHeroRowView[] rows;
	private DropResult fieldDrop;
	private String[] itemDrops = new String[3];
	private String joinBattleText; 
	
	/**
	 * Handles the reply to the battle_getMapPointBattles request sent from touchAction. It first
	 * removes the current view, which is the LoadingView pushed before the request. Then it shows
	 * the battle stations when get_ok is 1, or the server's error message otherwise.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		 public void onBattleGetMapPointBattlesRes(BattleStationsResponse res) {
			 getParent().removeView(getParent().getCurrentView());
			 if(res.get_ok() == 1){
				 getParent().addView(new BattleStationView(res.getBattleStations(),false,false));
			 }else{
	        	 getParent().addView(new InfoDialogView(res.get_errorMsg()));
			 }
		 };
	 };

	private boolean haveWarSituation;

	private int x;

	private int y;

	private FieldMission fieldMission;

	private int type;

	private SimpleHeroBean[] defendHeroBeans;
	
	/**
	 * haveWarSituaion makes the plunder button join the existing battles at (x, y) instead of
	 * starting a new plunder. defendHeroBeans may be null, which leaves the defender list empty.
	 */
	public FieldResListView(int type,int x,int y,SimpleHeroBean[] defendHeroBeans,boolean haveWarSituaion) {
		super("field_resource.bin");
		this.type = type;
		this.x = x;
		this.y = y;
		this.defendHeroBeans = defendHeroBeans;
		this.haveWarSituation = haveWarSituaion;
	}
	
	private void initFieldDrop(){
		if(fieldDrop != null){
			PlayerItem[] items = fieldDrop.getItems();
			KeyValueBean[] equips = fieldDrop.getEquips();
			int index = 0;
			if(items != null){
				int size = items.length > itemDrops.length ? itemDrops.length : items.length;
				for(int i=0;i<size;i++){
					ItemType type = ItemTypeManager.getInstance().getType(items[i].getItemId());
					if(type != null && type.getName() != null){
						itemDrops[index] = new StringBuffer(type.getName()).append("x").append(items[i].getCount()).toString();
					}
					index++;
				}
			}
			if(equips != null){
				int size = equips.length > (itemDrops.length - index) ? (itemDrops.length - index) : equips.length;
				for(int i=0;i<size;i++){
					EquipType type = EquipManager.getInstance().getType(equips[i].getId());
					if(type != null && type.getBean().getName() != null){
						itemDrops[index] = new StringBuffer(type.getBean().getName()).append("x").append(equips[i].getValue()).toString();
					}
					index++;
				}
			}
		}
	}

	public String getButtonText(ButtonComponent buttonComponent) {
		// Only the plunder button gets text from here, and it switches between join-battle and
		// plunder wording. Every other button gets null.
		if(buttonComponent.getLabel().equals(LABEL_BUTTON_PLUNDER)){
			if(haveWarSituation){
				return joinBattleText;
			}else{
				return plunderFieldText;
			}
		}
		return null;
	}

	public String getContent(TextFieldComponent textFieldComponent) {
		return fieldDesc;
	}

	public int getRowHeight(ListComponent listComponent, int index) {
		// The length check covers only an empty array, so index must still be below the count
		// returned by getRowNum.
		return rows != null && rows.length > 0 ? rows[index].getHeight() : 0;
	}

	public int getRowNum(ListComponent listComponent) {
		return rows != null ? rows.length : 0;
	}

	public String getText(TextComponent textComponent) {
		if(textComponent.getLabel().equals(LABEL_TEXT_RESOURCE)){
			return name;
		}else if(GameMIDlet.isMinMachineType && textComponent.getLabel().equals(LABEL_TEXT_POSITION)){
			return position;
		} 
		return "";
	}
	
	protected void init(UI ui, Hashtable dataMap, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		// The level required to plunder this field type; touchAction compares it with the player's
		// level.
		level = MapResourceDrop.getInstance().getFieldDrop(type).getLevel();
		// On small screens the name and the coordinates go to separate labels. Otherwise the
		// coordinates are appended to the name, so x 12, y 34 gives "Name（12，34）".
		if(GameMIDlet.isMinMachineType){
			this.name = FieldInfo.getInstance().getName(type);
			position = new StringBuffer("（").append(x).append("，").append(y).append("）").toString();
		}else{
			this.name = new StringBuffer(String.valueOf(FieldInfo.getInstance().getName(type))).append("（").append(x).append("，").append(y).append("）").toString();
		}
		IconUtil.setToPaint(dataMap, ui, FieldInfo.getInstance().getIcon(type,dataMap),this);
		// The mission's name is built separately from the display mode, so it includes the
		// coordinates on every device.
		this.fieldMission = new FieldMission(new StringBuffer(String.valueOf(FieldInfo.getInstance().getName(type))).append("（").append(x).append("，").append(y).append("）").toString(), x, y, defendHeroBeans);
		// If the properties file fails to load, the strings stay null and so does fieldDesc,
		// because it is assigned inside the try. The pointer handlers then skip the description
		// field.
		try {
			Properties resource = Properties.create(GameMIDlet.getLanguagePath()+"ui_field.properties", "UTF-8");
			// Fills the ${level} placeholder with the required level; for example, level 5 puts
			// "5" in the message.
			this.levelNotEnough = TextUtil.replace(resource.getProperties("field_resource.掠夺野地等级提示"),"${level}",String.valueOf(level));
			this.plunderFieldText = resource.getProperties("field_resource.掠夺");
			joinBattleText = resource.getProperties("field_resource.加入战局");
			fieldDesc = FieldInfo.getInstance().getFieldOutput(type);
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent)ui.getComponent(LABEL_TEXT_RESOURCE)).setModel(this);
		if(GameMIDlet.isMinMachineType){
			((TextComponent)ui.getComponent(LABEL_TEXT_POSITION)).setModel(this);	
		}
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_EXPLAIN)).setModel(this);
		fieldDescCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_EXPLAIN);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PLUNDER)).setModel(this);
		// listCom has to be fetched before the rows are built, because each row is initialised
		// with the list's width.
		this.listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		
		if(defendHeroBeans != null){
			rows = new DefenceHeroRowView[defendHeroBeans.length];
			for(int i=0;i<rows.length;i++){
				rows[i] = new DefenceHeroRowView(defendHeroBeans[i]);
				rows[i].init(dataMap,listCom.getWidth());
			}
		}
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
	}
	
	public boolean onView(int x,int y){
		// The view claims a touch only when the point falls on one of its components.
		return getTouchOn(x, y) != null;
	}
	
	public void paintListContent(ListComponent listComponent,Graphics g,int index,boolean isSelected,int x, int y, int width,int height) {
		if(rows != null){
			rows[index].paint(g, x, y, isSelected);
		}
	}
	
	public void paintOnComponent(Component component,boolean isFocus,Graphics g, int x, int y, int width, int height) {
	}	
	
	protected void pointerDragged(int x, int y) {
		// The list receives zero offsets, so it is given the raw screen coordinates.
		listCom.pointerDragged(0, 0, x, y);
		if(GameMIDlet.isMinMachineType && fieldDesc != null){ 
			fieldDescCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		if(GameMIDlet.isMinMachineType && fieldDesc != null){
			fieldDescCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		if(GameMIDlet.isMinMachineType && fieldDesc != null){
			fieldDescCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}
	
	protected void release() {
		// Unregisters the handler so that a late battle reply no longer changes this view's parent
		// after the view is closed.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	protected void touchAction(Object touchItem) {
		if(touchItem instanceof ButtonComponent){
			if(((ButtonComponent)touchItem).getLabel() != null){
				if(((ButtonComponent)touchItem).getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(((ButtonComponent)touchItem).getLabel().equals(LABEL_BUTTON_PLUNDER)){
					// The checks run in order: the level requirement, then joining existing
					// battles, then whether the current fief can fight, then hero selection.
					if(Player.getInstance().getBean().getLevel() < level){
						getParent().addView(new InfoDialogView(levelNotEnough));
					}else if(haveWarSituation){
						getParent().addView(new LoadingView());
						// The LoadingView stays on top until the handler's reply removes it.
						GameMIDlet.getGameNet().getFactory().battle_getMapPointBattles(x, y);
					}else if(FieldManager.getInstance().fiefCanBattle() == false){
						// When the current fief cannot fight, the adjust menu opens on top and
						// this view stays underneath.
						getParent().addView(new BattleAdjustMenuView(fieldMission));
					}else{
						// This view is removed first, so hero selection replaces it instead of
						// stacking above it.
						getParent().removeView(this);
						getParent().addView(new HeroSelectListView(fieldMission));
					}
				}
			}
		}
	}
}
