/*
 * Shows the info panel for a city on the map, supplying the lord, tax and some button texts
 * through the TextModel and ButtonModel callbacks from values computed once in init. A button
 * either pushes a sub-view or pushes a LoadingView and sends a network request. The
 * ClientEventHandler, added in init and removed in release, pops that loading view when the
 * matching response arrives and then shows the result or an error dialog. A fief-data update of
 * type 1 stores the new fief so that the create-fief response can open it.
 */
package com.lorlevo.city.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleStationsResponse;
import com.common.controller.common.CommonResponse;
import com.common.events.FiefDataUpdate;
import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.MapCityBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.view.BattleStationView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.object.CityGarrisonMission;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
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

public class MyCityInfoView extends CityInfoView implements ButtonModel,TextModel{
	private boolean canOpenfief;
	private boolean haveWarSituation;
	
	/**
	 * Set only by a type 1 fief-data update; onFiefCreateFiefRes opens it when present.
	 */
	private FiefDataBean fief;
	private String removeFiefConfirm;
	/**
	 * The fief with FieldManager's last id, captured at construction; init reads its fief name and
	 * city for the move-fief confirmation text.
	 */
	private FiefDataBean fiefData;
	/**
	 * The player's own fief in this city, found in init; when non-null the open button enters it
	 * instead of offering to create one.
	 */
	private FiefDataBean field;
	
	private final String LABEL_TEXT_LORD = "城主";
	private final String LABEL_TEXT_TAX = "税率";
	private String LABEL_BUTTON_REMOVE = "迁移封地";
	private String LABEL_BUTTON_OPEN = "开辟封地"; 
	private String LABEL_BUTTON_FIX = "修复城池";
	private String LABEL_BUTTON_MANAGER = "管理城池";
	private String LABEL_BUTTON_SITUATION = "战局";
	
	private String lordName;
	private String tax;
	private String enter;
	private String createFieldPrompt;
	private String garrisonView;
	private String garrisonText;
	private String garrisonBtnText;
	
	public MyCityInfoView(MapCityBean bean, boolean haveWarSituation) {
		super("city_info.bin",bean);
		this.haveWarSituation = haveWarSituation;
		// Read at construction, so a later change to the last id does not change this value.
		fiefData = FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
	}
	
	/**
	 * Lists the move-fief items; picking any one closes the list, shows a LoadingView and asks the
	 * server to move the last fief to this city. onFiefAdvMoveFiefRes later removes that loading
	 * view.
	 */
	private void useItemRemoveFief(){
		
		ItemType[] gjItems = ItemTypeManager.getInstance().getGJFiefRemoveItems();
		ItemListView view = new ItemListView(gjItems){

			@Override
			public void action(ItemType itemType) {
				getParent().removeView(this);
				
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().fief_advMoveFief(FieldManager.getInstance().getLastId(), MyCityInfoView.this.bean.getCityId());
			}
			
		};
		getParent().addView(view);
		
	}

	public String getButtonText(ButtonComponent component) {
		// The open button takes its text from the model only when init found an own fief here; the
		// garrison text is chosen from the current defender count.
		if(LABEL_BUTTON_OPEN.equals(component.getLabel())){
			return enter;
		}else if(LABEL_BUTTON_GARRISON.equals(component.getLabel())){
			return garrisonBtnText;
		}else{
			return null;
		}
	}

	public String getText(TextComponent component) {
		if(component.getLabel().equals(LABEL_TEXT_LORD)){
			return lordName;
		}else if(component.getLabel().equals(LABEL_TEXT_TAX)){
			return tax;
		}
		return super.getText(component);
	}
	
	private final ClientEventHandler handler = new ClientEventHandler(){

		@Override
		public void onBattleGetMapPointBattlesRes(
				BattleStationsResponse response) {
			// Each response handler first pops the current view, which is the LoadingView pushed
			// just before the request.
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				getParent().addView(new BattleStationView(response.getBattleStations()));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onFiefAdvMoveFiefRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				// On success the whole view stack is cleared so that only the moved fief's view
				// remains.
				getParent().removeAll();
				getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onFiefCreateFiefRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			// Without a stored fief, the last fief's view is pushed on top of the existing views
			// instead of replacing them.
			if(response.get_ok() == 1){
				if(fief != null){
					getParent().removeAll();
					getParent().addView(new FieldView(fief));
				}else{
					getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
				}
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onFiefDataUpdate(FiefDataUpdate fiefDataUpdate) {
			// update type 1 carries the newly created fief
			if(fiefDataUpdate.getUpdateType() == 1){
				fief = fiefDataUpdate.getFiefData();
			}
		}

	};
	
	protected void init(UI ui,Hashtable datas, int width,int height) {
		// The handler stays registered until release, so responses keep reaching this view while
		// it is shown.
		super.init(ui, datas, width, height);
		EventHandlerManager.getInstance().addHandler(handler);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_SITUATION)).setEnable(haveWarSituation);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_GARRISON)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TAX)).setModel(this);
		
		// Fills the move confirmation from a template: ${fief} becomes the current fief's name,
		// and ${city.old} and ${city.new} become the names of its city and of this city.
		removeFiefConfirm = properties.getProperties("city_info.高级迁移封地");
		removeFiefConfirm = TextUtil.replace(removeFiefConfirm, "${fief}", fiefData.getFief().getFiefName());
		String oldCityName = CityInfo.getInstance().getName(fiefData.getFief().getCityId());
		
		removeFiefConfirm = TextUtil.replace(removeFiefConfirm, "${city.old}", oldCityName);
		String newCityName = CityInfo.getInstance().getName(bean.getCityId());
		
		removeFiefConfirm = TextUtil.replace(removeFiefConfirm, "${city.new}", newCityName);
		
		createFieldPrompt = properties.getProperties("city_info.创建封地");
		
		lordName = properties.getProperties("city_info.城主名格式");
		
		garrisonView = properties.getProperties("city_garrison.查看");
		garrisonText = properties.getProperties("city_garrison.驻防");
		
		// A missing or empty duke name falls back to the king; on a small machine only the bare
		// name is shown, otherwise the template gets the name and the level.
		if(bean.getDukeName() == null || "".equals(bean.getDukeName())){
			if(GameMIDlet.isMinMachineType){
				lordName = bean.getKing();
			}else{
				lordName = TextUtil.replace(lordName, "${lord.name}", bean.getKing());
				lordName = TextUtil.replace(lordName, "${lord.level}", String.valueOf(bean.getKingLevel()));
			}
		}else{
			if(GameMIDlet.isMinMachineType){
				lordName = bean.getDukeName();
			}else{
				lordName = TextUtil.replace(lordName, "${lord.name}", bean.getDukeName());
				lordName = TextUtil.replace(lordName, "${lord.level}", String.valueOf(bean.getDukeLevel()));
			}
		}
		
		// A tax of 15, for example, becomes "15%".
		tax = new StringBuffer(String.valueOf(bean.getTax())).append("%").toString();
		
		// A maximum of zero is treated as no limit; otherwise, with 5 allowed, 3 current fiefs
		// give true and 5 give false.
		if(bean.getMaxFiefs() == 0){
			canOpenfief = true;
		}else{
			canOpenfief = bean.getCuffFiefs() < bean.getMaxFiefs();
		}
		
		FiefDataBean[] fieldDatas = FieldManager.getInstance().getFields();
		// Stops at the first fief in this city because the loop also checks that field is still
		// null.
		for(int i = 0 ; field == null && i < fieldDatas.length ; i ++){
			if(fieldDatas[i].getFief().getCityId() == bean.getCityId()){
				field = fieldDatas[i];
			}
		}
		
		if(field != null){
			enter = properties.getProperties("city_info.进入封地");
			
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_OPEN)).setModel(this);
			// Owning a fief here blocks opening another one, and that also disables the move
			// button below.
			canOpenfief = false;
		}
		
		if(bean.getCurrDefends() > 0){
			garrisonBtnText = garrisonView;
		}else{
			garrisonBtnText = garrisonText;
		}
		
		// Below level 20, or when the last fief id equals the first, the move button is hidden;
		// otherwise it is enabled only if a fief may still be opened here.
		if(Player.getInstance().getBean().getLevel() >= 20){
			if(FieldManager.getInstance().getLastId() != FieldManager.getInstance().getFirstId()){
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setEnable(canOpenfief);
			}else{
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setVisiable(false);
			}
		}else{
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_REMOVE)).setVisiable(false);
		}
		
		
	}

	public void paintOnComponent(Component component, boolean selected,Graphics g,int x,int y,int width,int height) {
		
	}
	
	
	protected void release(){
		super.release();
		// Unregistering keeps stale responses from acting on this view after it is closed.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	
	public void touchAction(Object obj) {
		
		if(obj instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_MANAGER)){
					getParent().addView(new ManageCityView(bean, properties));
				}else if(button.getLabel().equals(LABEL_BUTTON_FIX)){
					getParent().addView(new FixCityView(bean));
				}else if(button.getLabel().equals(LABEL_BUTTON_OPEN)){
					if(field != null){
						getParent().removeAll();
						getParent().addView(new FieldView(field));
					}else{
						// Copper and food both use the cost for the next fief count, so with 2
						// fiefs the cost for 3 is shown in both places.
						final String s = TextUtil.replace(TextUtil.replace(TextUtil.replace(createFieldPrompt,"${name}",cityName),"${copper}",String.valueOf(FiefLogic.getCreateFiefNeedRes(FieldManager.getInstance().getFields().length + 1))),"${food}",String.valueOf(FiefLogic.getCreateFiefNeedRes(FieldManager.getInstance().getFields().length + 1)));
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							
							public void confirmAction(ConfirmDialogView dialog) {
								// The LoadingView pushed here is popped by onFiefCreateFiefRes.
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().fief_createFief(bean.getCityId());
							}
							
							public String getTip() {
								return s;
							}
						}));
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_SITUATION)){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().battle_getMapPointBattles(bean.getX(), bean.getY());
				}else if(button.getLabel().equals(LABEL_BUTTON_GARRISON)){
					// With defenders present, the current defend marches are requested; otherwise
					// hero selection starts a new garrison mission for this city.
					if(bean.getCurrDefends() > 0){
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().battle_getCityDefendMarches(bean.getCityId());
					}else{
						getParent().addView(new HeroSelectListView(new CityGarrisonMission(null, bean, null)));
					}
				}else if(button.getLabel().equals(LABEL_BUTTON_REMOVE)){
					getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
						
						public void confirmAction(ConfirmDialogView dialog) {
							useItemRemoveFief();
						}

						public String getTip() {
							return removeFiefConfirm;
						}
					}));
				}
			}
		}
		// Runs after the button handling as well, so the parent view also sees every touch,
		// including handled ones.
		super.touchAction(obj);
	}
	
}
