/*
 * Shows the lobby screen for one fief building and lets the player act on that fief. The
 * constructor reads the fief from FieldManager, and getData caches the hero, troop and tech-queue
 * values. init registers the event handler, binds this object as the text model of the labelled
 * components and loads localized strings; getText and getContent then supply text on demand.
 * touchAction opens child views or sends network requests, and the handler later shows the result
 * and refreshes the cached data. release removes the handler that init added, so the two calls
 * must stay paired.
 */
package com.lorlevo.fief.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefInfoUpdate;
import com.common.events.ProduceInfoUpdate;
import com.common.events.TechUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FiefUtil;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.DeleteView;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.building.view.UpgradeView;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class FiefLobbyView extends DefaultView implements TextModel,TextFieldModel{

	/**
	 * Source of the fief id, icon, name, level and type, and of the bean that the delete and
	 * upgrade views receive.
	 */
	private FunctionBuilding building;
	/**
	 * Replaced by the handler when a fief or produce update for this fief id arrives, so getText
	 * always reads the latest bean that FieldManager holds.
	 */
	private FiefDataBean fiefBean;
	
	private int fiefId;
	private String fiefName;
	private String cityName;
	private String title;
	private String lobbyName;
	private String lobbyRenameSuccess;
	private String lobbyRenameFaild;
	private String outputHour;
	private String giveUpFiefConfirm;
	private String giveUpFiefSuccess;
	private String noCopperOutput;
	private String noFoodOutput;
	/**
	 * Read once in the constructor from BattleSituationManager and never refreshed afterwards.
	 */
	private MarchBean[] marchBeas;
	private String heroCount;
	private int troopsNum;
	private String techQueue;
	private String buildingQueue;
	private String increaseCopperSuccess;
	private String increaseFoodSuccess;
	
	private Properties uiProperties;
	
	/**
	 * buildNum and buildSize cache the last building-queue values that getText rendered, so the
	 * text is only rebuilt when one of them changes.
	 */
	private int buildNum;
	private int buildSize;
	
	/**
	 * These labels are used to look up components in init and to dispatch in getText and
	 * touchAction, so each one must match a component label in the loaded layout.
	 */
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_LOBBY = "大厅";
	private String LABEL_TEXT_DESCRIBE = "描述";
	private String LABEL_TEXT_FIEF = "封地";
	private String LABEL_TEXT_CITY = "城池";
	private String LABEL_TEXT_BUILDING = "建筑";
	private String LABEL_TEXT_HERO = "将领";
	private String LABEL_TEXT_TROOPS = "闲兵";
	private String LABEL_TEXT_COPPER = "产钱";
	private String LABEL_TEXT_FOOD = "产量";
	private String LABEL_TEXT_BUILDINGQUEUE = "建筑队列";
	private String LABEL_TEXT_TECHQUEUE = "研究队列";
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_TEXT_LEVEL = "等级";
	
	private String LABEL_BUTTON_DESTROY = "拆除";
	private String LABEL_BUTTON_UPGRADE = "升级";
	private String LABEL_BUTTON_GIVE_UP = "放弃封地";
	private String LABEL_BUTTON_CHANGE = "修改封地";
	private String LABEL_BUTTON_REMOVE = "迁移城池";
	private String LABEL_BUTTON_INCREASE_COPPER = "增加产钱";
	private String LABEL_BUTTON_INCREASE_FOOD = "增加产量";
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	/**
	 * The fief must already be loaded in FieldManager, because getFief() is dereferenced straight
	 * away; getData runs last because it reads fiefBean.
	 */
	public FiefLobbyView(FunctionBuilding building) {
		super("fief_lobby.bin");
		this.building = building;
		this.fiefId = building.getFieldId();
		this.fiefBean = FieldManager.getInstance().getField(fiefId);
		this.fiefName = this.fiefBean.getFief().getFiefName();
		this.cityName = CityInfo.getInstance().getName(fiefBean.getFief().getCityId());
		this.marchBeas = BattleSituationManager.getInstance().getArmyDefendedData();
		getData();
	}
	
	/**
	 * Counts the buildings, leaving out the types named below, against a fixed 13; for example,
	 * types 0, 3, -1 and 5 give "2/13".
	 */
	private String getBuilding(){
		if(fiefBean.getBuildings() != null){
			int num = 0;
			BuildingBean[] beans = fiefBean.getBuildings();
			for (int i = 0; i < beans.length; i++) {
				//类型0与-1不计入建筑数
				if(beans[i].getType() != 0 && beans[i].getType() != -1){
					num += 1;
				}
			}
			return new StringBuffer().append(num).append("/").append(13).toString();
		}
		return "0/13";
	}
	
	private String getBuildingQueue(){
		return new StringBuffer().append(FieldInfoUtil.getCurrentBuildNum(fiefBean)).append("/").append(FieldInfoUtil.getBuildQueueSize(fiefBean)).toString();
	}
	
	/**
	 * Reads the fief at FieldManager's last id, which can differ from this view's fiefId.
	 */
	private FiefDataBean getCurrentField(){
		return FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
	}
	
	/**
	 * Refreshes the cached values that getText returns as they are; the constructor and both
	 * update callbacks call it after fiefBean changes.
	 */
	private void getData(){
		this.heroCount = getHeroCount();
		this.troopsNum = getTroops();
		this.techQueue = FieldInfoUtil.getTechQueue(fiefBean);
	}
	
	private String getGarrisonCount(){
		int count = 0;
		if(marchBeas != null){
			count = marchBeas.length;
		}
		return new StringBuffer().append(count).append("/").append(30).toString();
	}
	
	/**
	 * For example, three heroes with one at status 5, and a HeroLogic limit of 6 for the player's
	 * level, give "2/6".
	 */
	private String getHeroCount(){
		
		if(fiefBean.getHeros() != null){
			int num = 0;
			for(int i=0; i<fiefBean.getHeros().length; i++){
				//状态为5的将领不计入
				if(fiefBean.getHeros()[i].getStatus() != 5){
					num += 1;
				}
			}
			return new StringBuffer().append(num).append("/").append(HeroLogic.getHeroAmount(Player.getInstance().getBean().getLevel())).toString();
		}else{
			return new StringBuffer().append("0/").append(HeroLogic.getHeroAmount(Player.getInstance().getBean().getLevel())).toString();
		}
	}
	
	/**
	 * Sums the counts of every troop entry, so counts of 100 and 250 give 350; a null list gives
	 * 0.
	 */
	private int getTroops(){
		int troops = 0;
		PlayerTroop[] list = fiefBean.getPlayerTroops();
		if(list != null){
			for(int i=0; i<list.length; i++){
				troops += list[i].getCount();
			}
		}
		return troops;
	}
	
	/**
	 * Each response callback first removes the top view, which for the delete and buff requests
	 * sent from touchAction is the LoadingView pushed before sending. It then shows either the
	 * success text or the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onFiefChangeFiefNameRes(CommonResponse _response) {
			getParent().removeView(getParent().getCurrentView());
			if(_response.get_ok() == 1) {
				getParent().addView(new InfoDialogView(lobbyRenameSuccess));
			}else {
				getParent().addView(new InfoDialogView(_response.get_errorMsg()));
			}
		}
		
		// On success the whole view stack is cleared and the first fief's field view is shown. If
		// FieldManager has no first fief, only the loading view is removed and no dialog appears.
		public void onFiefDeleteFiefRes(CommonResponse _response){
			getParent().removeView(getParent().getCurrentView());
			if(_response.get_ok() == 1){
				FiefDataBean firstField = FieldManager.getInstance().getField(FieldManager.getInstance().getFirstId());
				if(firstField != null){
					getParent().removeAll();
					getParent().addView(new FieldView(firstField));
					getParent().addView(new InfoDialogView(giveUpFiefSuccess));
				}
			}else{
				getParent().addView(new InfoDialogView(_response.get_errorMsg()));
			}
		}
		
		// Updates for other fiefs are ignored, and so is an id that FieldManager cannot resolve,
		// in which case the old bean stays in use. Unlike the produce update, this one also
		// refreshes the displayed fief name.
		public void onFiefInfoUpdate(FiefInfoUpdate _update){
			if(_update != null && _update.getFief() != null){
				int id = _update.getFief().getFiefId();
				if(fiefId == id) {
					FiefDataBean field = FieldManager.getInstance().getField(id);
					if(field != null){
						fiefBean = field;
						fiefName = field.getFief().getFiefName();
						getData();
					}
				}
			}
		}
		
		public void onProduceInfoUpdate(ProduceInfoUpdate _update){
			if(_update != null){
				if( fiefId == _update.getFiefId()){
					FiefDataBean field = FieldManager.getInstance().getField(fiefId);
					if(field != null){
						fiefBean = field;
						getData();
					}
				}
			}
		}
		
		public void onResourceAddCopperBuffRes(CommonResponse _response){
			getParent().removeView(getParent().getCurrentView());
			if(_response.get_ok() == 1){
				getParent().addView(new InfoDialogView(increaseCopperSuccess));
			}else{
				getParent().addView(new InfoDialogView(_response.get_errorMsg()));
			}
		}
		
		public void onResourceAddFoodBuffRes(CommonResponse _response){
			getParent().removeView(getParent().getCurrentView());
			if(_response.get_ok() == 1){
				getParent().addView(new InfoDialogView(increaseFoodSuccess));
			}else{
				getParent().addView(new InfoDialogView(_response.get_errorMsg()));
			}
		}
		
		// Recomputes from the current fiefBean on every tech update without checking the fief id.
		public void onTechUpdate(TechUpdate _update){
			techQueue = FieldInfoUtil.getTechQueue(fiefBean);
		}
	};
	
	/**
	 * The handler is registered before any request can be sent from this screen, so responses to
	 * those requests reach it.
	 */
	protected void init(UI _ui, Hashtable _icons, int _width, int _height) {
		EventHandlerManager.getInstance().addHandler(handler);
		
		//建筑图标
		IconUtil.setToPaint(_icons, _ui, building.getType().getIcon(), this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		//小屏机型不设置大厅名称的Model
		if(!GameMIDlet.isMinMachineType){
			((TextComponent)_ui.getComponent(LABEL_TEXT_LOBBY)).setModel(this);
		}
		((TextComponent)_ui.getComponent(LABEL_TEXT_FIEF)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_CITY)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_BUILDING)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_HERO)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_TROOPS)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_BUILDINGQUEUE)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_TECHQUEUE)).setModel(this);
		((TextComponent)_ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextFieldComponent)_ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
		
		// For the first fief, the rename, move and give-up buttons are hidden.
		boolean isFirstFief = fiefId == FieldManager.getInstance().getFirstId();
		((ButtonComponent)_ui.getComponent(LABEL_BUTTON_CHANGE)).setVisiable(!isFirstFief);
		((ButtonComponent)_ui.getComponent(LABEL_BUTTON_REMOVE)).setVisiable(!isFirstFief);
		((ButtonComponent)_ui.getComponent(LABEL_BUTTON_GIVE_UP)).setVisiable(!isFirstFief);
		
		// If either properties file fails to load, the error is only printed, and the strings not
		// yet assigned stay null for the dialogs that use them.
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath()+"ui-fief.properties", "utf-8");
			title = uiProperties.getProperties("fief_lobby.标题");
			this.lobbyName = building.getType().getName();
			lobbyRenameSuccess = uiProperties.getProperties("fief_lobby.修改封地名成功");
			lobbyRenameFaild = uiProperties.getProperties("fief_lobby.都城封地不可改名");
			this.outputHour = uiProperties.getProperties("fief_lobby.时间单位");
			
			increaseCopperSuccess = uiProperties.getProperties("fief_lobby.增加铜钱产量成功提示");
			increaseFoodSuccess = uiProperties.getProperties("fief_lobby.增加粮食产量成功提示");
			giveUpFiefConfirm = uiProperties.getProperties("fief_lobby.放弃封地确认");
			// The fief name is substituted once here, so a rename received later through
			// onFiefInfoUpdate does not change this confirmation text.
			giveUpFiefConfirm = TextUtil.replace(giveUpFiefConfirm, "${fief}", fiefName);
			giveUpFiefSuccess = uiProperties.getProperties("fief_lobby.放弃封地成功");
			
			Properties roleProperties = Properties.create(GameMIDlet.getLanguagePath()+"ui_role.properties", "utf-8");
			noCopperOutput = roleProperties.getProperties("fief_resource.铜钱产量为0无法使用道具");
			noFoodOutput = roleProperties.getProperties("fief_resource.粮食产量为0无法使用道具");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unregisters the handler before the superclass release, so responses that arrive after
	 * closing no longer touch this view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Dispatches on the component label, and returns null for a label that matches no branch.
	 * Copper and food are computed from fiefBean on every call, while hero, troop and tech text
	 * comes from the cached fields.
	 */
	public String getText(TextComponent _textComponent) {
		String text = null;
		if(_textComponent.getLabel().equals(LABEL_TEXT_LOBBY)){
			text = lobbyName;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_LEVEL)){
			text = String.valueOf(building.getBean().getLevel());
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_FIEF)){
			text = fiefName;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_CITY)){
			text = cityName;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_BUILDING)){
			text = getBuilding();
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_HERO)){
			text = heroCount;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_TROOPS)){
			text = String.valueOf(troopsNum);
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_COPPER)){
			text = new StringBuffer().append(FiefUtil.getCopperHour(fiefBean)).append(outputHour).toString();
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_FOOD)){
			text = new StringBuffer().append(FiefUtil.getFoodHour(fiefBean)).append(outputHour).toString();
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_BUILDINGQUEUE)){
			// The queue shown comes from the fief at FieldManager's last id, not from fiefBean;
			// the cached counts avoid building a new string on every repaint.
			FiefDataBean firstFiefBean = getCurrentField();
			int tempNum = FieldInfoUtil.getCurrentBuildNum(firstFiefBean);
			int tempSize = FieldInfoUtil.getBuildQueueSize(firstFiefBean);
			
			//只在队列数据变化时重新拼接文本
			if(buildNum != tempNum || buildSize != tempSize){
				buildNum = tempNum;
				buildSize = tempSize;
				buildingQueue = new StringBuffer().append(buildNum).append("/").append(buildSize).toString();
			}
			
			text = buildingQueue;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_TECHQUEUE)){
			text = techQueue;
		}else if(_textComponent.getLabel().equals(LABEL_TEXT_TITLE)){
			text = title;
		}
		return text;
	}
	
	/**
	 * Returns an empty string for any text field other than the description.
	 */
	public String getContent(TextFieldComponent _textFieldComponent) {
		String content = "";
		if(_textFieldComponent.getLabel().equals(LABEL_TEXT_DESCRIBE)){
			content = BuildingInfo.getInstance().getFunction(building.getBean().getType());
		}
		return content;
	}

	/**
	 * Only button sources are handled, and a button without a label is ignored so that equals is
	 * never called on null.
	 */
	public void touchAction(Object _source) {
		if(_source instanceof ButtonComponent){
			ButtonComponent temp = (ButtonComponent)_source;
			if(temp.getLabel() == null){
				return ;
			}
			if(temp.getLabel().equals(LABEL_BUTTON_DESTROY)){
				getParent().addView(new DeleteView(building.getFieldId(), building.getBean()));
			}else if(temp.getLabel().equals(LABEL_BUTTON_UPGRADE)){
				getParent().addView(new UpgradeView(building.getFieldId(), building.getBean()));
			}else if(temp.getLabel().equals(LABEL_BUTTON_GIVE_UP)){
				// The request is sent only after the player confirms. The LoadingView pushed here
				// is what onFiefDeleteFiefRes removes.
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					
					public String getTip() {
						return giveUpFiefConfirm;
					}
					
					public void confirmAction(ConfirmDialogView dialog) {
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().fief_deleteFief(fiefId);
					}
				}));
			}else if(temp.getLabel().equals(LABEL_BUTTON_CHANGE)){
				//城池类型为1的封地不可改名
				if(fiefBean.getCityType() == 1){
					getParent().addView(new InfoDialogView(lobbyRenameFaild));
				}else{
					getParent().addView(new ChangeFiefNameView(fiefId, uiProperties));
				}
			}else if(temp.getLabel().equals(LABEL_BUTTON_REMOVE)){
				ItemType[] items = ItemTypeManager.getInstance().getFiefRemoveItems();
				getParent().addView(new FiefRemoveItemListView(fiefId, items, uiProperties));
			}else if(temp.getLabel().equals(LABEL_BUTTON_INCREASE_COPPER)){
				// The item list opens only when hourly copper output is above zero; with an output
				// of 0, the noCopperOutput message is shown instead.
				if(FiefUtil.getCopperHour(fiefBean) > 0){
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getTradeItems()){
						// The list removes itself before pushing the loading view, so the response
						// handler's removal of the current view takes away only the loading view.
						public void action(ItemType type) {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().resource_addCopperBuff(fiefId, type.getItemId());
						}
					});
				}else{
					getParent().addView(new InfoDialogView(noCopperOutput));
				}
			}else if(temp.getLabel().equals(LABEL_BUTTON_INCREASE_FOOD)){
				// Same gate as copper: food output of 0 shows noFoodOutput and sends nothing.
				if(FiefUtil.getFoodHour(fiefBean) > 0){
					getParent().addView(new ItemListView(ItemTypeManager.getInstance().getGrainFoodItems()){
						public void action(ItemType type) {
							getParent().removeView(this);
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().resource_addFoodBuff(fiefId, type.getItemId());
						}
					});
				}else{
					getParent().addView(new InfoDialogView(noFoodOutput));
				}
			}else if(temp.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
	}
	
}
