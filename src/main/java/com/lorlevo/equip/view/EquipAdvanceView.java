/*
 * Shows one piece of equipment before and after advancing: icons, names, level, success rate, and
 * up to three required materials with owned/needed counts. The advance button is enabled only when
 * every material is known and held in enough quantity. The constructor resolves the equipping
 * hero, the equipment type and the change bean. init binds the components to this model, loads the
 * localized templates, then calls initData. Tapping advance pushes a LoadingView and sends
 * equip_change. The anonymous handler, registered in init and removed in release, clears that top
 * view, plays an animation or shows a dialog, and on success reloads the bean and re-runs
 * initData. update hides each animation once it finishes, and paint overlays any hero battle-value
 * change at the screen centre.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.equip.EquipChangeResponse;
import com.common.valueObject.EquipChangeBean;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.AnimationComponent;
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

import javax.microedition.lcdui.Graphics;

/**
 * 进阶界面
 * 
 *
 */
public class EquipAdvanceView extends DefaultView implements TextModel, TextFieldModel {

	//---------属性名---------//
	//装备原
	//属性组件名
	private String LABEL_ICON_BEFORE = "图标_前";
	private String LABEL_EQUIP_NAME_BEFORE = "装备名_前";
	private String LABEL_EQUIP_LEVEL_BEFORE = "等级_前";
	//装备后
	//属性组件名
	private String LABEL_ICON_LATER = "图标_后";
	private String LABEL_EQUIP_NAME_LATER = "装备名_后";
	private String LABEL_EQUIP_LEVEL_LATER = "等级_后";
	//成功率
	//属性组件名
	private String LABEL_TEXT_SUCCESS_RATE = "成功率";
	//所需材料
	//图标组件名
	private String LABEL_COM_MATERIAL_1 = "材料条_1";
	private String LABEL_COM_MATERIAL_2 = "材料条_2";
	private String LABEL_COM_MATERIAL_3 = "材料条_3";
	private String LABEL_TEXT_MATERIAL_1 = "材料_1";
	private String LABEL_TEXT_MATERIAL_2 = "材料_2";
	private String LABEL_TEXT_MATERIAL_3 = "材料_3";
	private String LABEL_TEXT_COUNT_1 = "数量_1";
	private String LABEL_TEXT_COUNT_2 = "数量_2";
	private String LABEL_TEXT_COUNT_3 = "数量_3";
	//进阶描述
	//属性组件名
	private String LABEL_COM_DESCRIBE = "描述组件";
	private String LABEL_TEXT_DESCRIBE = "描述";
	//按钮
	private String LABEL_BUTTON_ADVANCE = "进阶";
	private String LABEL_BUTTON_CLOSE = "关闭";
	//动画
	private String LABEL_ANIMATION_SUCCESS = "成功";
	private String LABEL_ANIMATION_FAILED = "失败";
	
	//属性值
	private String equipNameBefore;
	private String equipLevel;
	private String equipNameLater;
	private String equipDesc = "";
	private String successRateStr;
	/**
	 * Three slots match the three material rows. initMaterial replaces both arrays on each call,
	 * so entries from earlier data do not linger.
	 */
	private String materialItems[] = new String[3];
	private String materialCounts[] = new String[3];
	
	//进阶提示
	private String advanceSuccess;
	private String advanceFail;
	//进阶相关
	private String advanceRateFormat;
	private String equipDescFormat;
	/**
	 * Starts true and is cleared by initMaterial when a material is unknown or short. refreshText
	 * copies it onto the advance button's enabled state.
	 */
	private boolean canAdvance = true;
	/**
	 * Battle value of the equipping hero, recorded in init and after each change;
	 * refreshBattleValue diffs against it.
	 */
	private int heroBattleValue;
	
	//动画
	private AnimationComponent successAniCom;
	private AnimationComponent failedAniCom;
	
	//进阶相关
	private HeroBattleValueUtil heroBattleValueUtil;
	
	protected PlayerEquipBean playerEquipBean;
	protected EquipType equipType;
	protected EquipChangeBean equipChangeBean;
	private HeroBean equipHero;

	/**
	 * These fields are set before init runs, so initData can rely on them. When the type is
	 * unknown, equipChangeBean stays null and the advance-target side is hidden.
	 */
	public EquipAdvanceView(PlayerEquipBean playerEquipBean) {
		super("equip_advance.bin");
		this.playerEquipBean = playerEquipBean;
		if(playerEquipBean.getHeroId() > 0) {
			equipHero = getEquipHero();
		}else{
			equipHero = null;
		}
		
		equipType = EquipManager.getInstance().getType(playerEquipBean.getEquipId());
		if(equipType != null) {
			equipChangeBean = equipType.getBean().getChangeBean();
		}
	}
	
	/**
	 * Walks every fief's heroes in order and returns the first hero whose id matches the
	 * equipment's hero id, or null if none matches.
	 */
	private HeroBean getEquipHero() {
		FiefDataBean[] fiefs = FieldManager.getInstance().getFields();
		for (int i = 0; i < fiefs.length; i++) {
			HeroBean[] heros = fiefs[i].getHeros();
			if(heros != null) {
				for (int j = 0; j < heros.length; j++) {
					// heroes with status 5 are skipped
					if(heros[j].getStatus() == 5) {
						continue;
					}
					
					if(heros[j].getId() == playerEquipBean.getHeroId()) {
						return heros[j];
					}
				}
			}
		}
		
		return null;
	}
	
	private void initData() {
		if(playerEquipBean != null) {
			// Shown as "+" followed by the level, e.g. level 3 gives "+3". getText returns this
			// same string for both the before and after level labels.
			equipLevel = new StringBuffer("+").append(playerEquipBean.getLevel()).toString();
			
			if(equipType != null) {
				// The icon resources are loaded into the shared image table before IconUtil binds
				// that icon to the component.
				LoadUtil.loadAnimationResources(equipType.getIcon(), getImages());
				IconUtil.setToPaint(getImages(), getUI(), LABEL_ICON_BEFORE, equipType.getIcon(), this);
				equipNameBefore = equipType.getBean().getName(); 
			}else {
				equipNameBefore = "";
			}
			
			if(equipChangeBean != null) {
				String afterChangeID = equipChangeBean.getAfterChangeId();
				EquipType nextType = EquipManager.getInstance().getType(afterChangeID);
				if(nextType != null) {
					LoadUtil.loadAnimationResources(nextType.getIcon(), getImages());
					IconUtil.setToPaint(getImages(), getUI(), LABEL_ICON_LATER, nextType.getIcon(), this);
					equipNameLater = nextType.getBean().getName();
					// The description template's "${equip.name}" placeholder is filled with the
					// target type's name.
					equipDesc = TextUtil.replace(equipDescFormat, "${equip.name}", equipNameLater);
				}else {
					// With no known target, the after-side level, icon and description are hidden.
					// The after-side name label stays visible but shows an empty string.
					getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
					getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
					getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
					equipNameLater = "";
					equipDesc = "";
				}
			}else {
				getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
				getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
				getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
				equipNameLater = "";
				equipDesc = "";
			}
			
			if(equipChangeBean != null) {
				int rate = equipChangeBean.getRate();
				// The rate becomes a percent string inside the template, e.g. rate 35 replaces
				// "${rate}" with "35%".
				successRateStr = TextUtil.replace(advanceRateFormat, "${rate}", new StringBuffer().append(rate).append("%").toString());
			}else {
				getUI().getComponent(LABEL_TEXT_SUCCESS_RATE).setVisiable(false);
			}
			
			initMaterial();
		}else{
			// With no equipment bean, everything is hidden and the button is disabled directly,
			// because initMaterial is not called on this path.
			getUI().getComponent(LABEL_TEXT_SUCCESS_RATE).setVisiable(false);
			
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
			
			getUI().getComponent(LABEL_EQUIP_LEVEL_BEFORE).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_NAME_BEFORE).setVisiable(false);
			getUI().getComponent(LABEL_ICON_BEFORE).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_LEVEL_LATER).setVisiable(false);
			getUI().getComponent(LABEL_EQUIP_NAME_LATER).setVisiable(false);
			getUI().getComponent(LABEL_ICON_LATER).setVisiable(false);
			getUI().getComponent(LABEL_COM_DESCRIBE).setVisiable(false);
			
			equipNameBefore = "";
			equipNameLater = "";
			equipDesc = "";
			
			((ButtonComponent)getUI().getComponent(LABEL_BUTTON_ADVANCE)).setEnable(false);
		}
	}
	
	/**
	 * Fills up to three slots from the required items, skipping entries with a null item id so the
	 * filled slots stay packed from slot 0. Counts read as owned/needed, e.g. 2 held of 5 needed
	 * gives "2/5" and disables advancing. Without a change bean, both arrays become null and
	 * advancing is disabled. refreshText runs on both paths.
	 */
	private void initMaterial() {
		if(equipChangeBean != null) {
			materialItems = new String[3];
			materialCounts = new String[3];
			PlayerItem[] needItems = equipChangeBean.getNeedItems();
			if(needItems != null) {
				int index = 0;
				
				for (int i = 0; i < needItems.length; i++) {
					if(needItems[i].getItemId() != null) {
						ItemType type = ItemTypeManager.getInstance().getType(needItems[i].getItemId());
						if(type != null) {
							materialItems[index] = type.getName();
						}
						
						int curCount = 0;
						StorageItem item = ItemStorage.getInstance().getItem(needItems[i].getItemId());
						if(item != null) {
							curCount = item.getItem().getCount();
						}
						
						materialCounts[index] = new StringBuffer().append(curCount).append("/").append(needItems[i].getCount()).toString();
						
						// An item type missing from ItemTypeManager leaves the name null. That
						// blocks advancing, and refreshText hides the row.
						if(materialItems[index] == null || curCount < needItems[i].getCount()) {
							canAdvance = false;
						}
						
						index++;
						
						// Required items beyond the third are neither shown nor checked.
						if(index >= 3) {
							break;
						}
					}
				}
			}
		}else {
			canAdvance = false;
			materialItems = null;
			materialCounts = null;
		}
		
		refreshText();
	}
	
	/**
	 * Updates only when the value changed: for example, 1200 stored and 1250 now passes a change
	 * of 50 to the overlay, then 1250 is stored.
	 */
	private void refreshBattleValue() {
		if(equipHero != null) {
			int gap = HeroUtil.getHeroBattleValue(equipHero) - heroBattleValue;
			
			if(gap != 0) {
				heroBattleValueUtil.setBattleValueChange(gap);
				heroBattleValueUtil.clearOffset();
				
				heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
			}
		}
	}
	
	/**
	 * Each material row is shown only if its slot has a resolved item name.
	 */
	private void refreshText() {
		if(materialItems != null) {
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(materialItems[0] != null);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(materialItems[1] != null);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(materialItems[2] != null);
		}else {
			getUI().getComponent(LABEL_COM_MATERIAL_1).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_2).setVisiable(false);
			getUI().getComponent(LABEL_COM_MATERIAL_3).setVisiable(false);
		}
		
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_ADVANCE)).setEnable(canAdvance);
	}
	
	/**
	 * Only the description field has content; every other field gets an empty string.
	 */
	public String getContent(TextFieldComponent component) {
		if(LABEL_TEXT_DESCRIBE.equals(component.getLabel())) {
			return equipDesc;
		}
		
		return "";
	}

	/**
	 * Material labels return an empty string for an empty slot instead of null.
	 */
	public String getText(TextComponent com) {
		if(LABEL_EQUIP_NAME_BEFORE.equals(com.getLabel())) {
			return equipNameBefore;
		}else if(LABEL_EQUIP_LEVEL_BEFORE.equals(com.getLabel())) {
			return equipLevel;
		}else if(LABEL_EQUIP_NAME_LATER.equals(com.getLabel())) {
			return equipNameLater;
		}else if(LABEL_EQUIP_LEVEL_LATER.equals(com.getLabel())) {
			return equipLevel;
		}else if(LABEL_TEXT_SUCCESS_RATE.equals(com.getLabel())) {
			return successRateStr;
		}else if(LABEL_TEXT_MATERIAL_1.equals(com.getLabel())) {
			return materialItems[0] != null ? materialItems[0] : "";
		}else if(LABEL_TEXT_MATERIAL_2.equals(com.getLabel())) {
			return materialItems[1] != null ? materialItems[1] : "";
		}else if(LABEL_TEXT_MATERIAL_3.equals(com.getLabel())) {
			return materialItems[2] != null ? materialItems[2] : "";
		} else if (LABEL_TEXT_COUNT_1.equals(com.getLabel())) {
				return materialCounts[0] != null?materialCounts[0]:"";
		} else if (LABEL_TEXT_COUNT_2.equals(com.getLabel())) {
			return materialCounts[1] != null?materialCounts[1]:"";
		} else if (LABEL_TEXT_COUNT_3.equals(com.getLabel())) {
			return materialCounts[2] != null?materialCounts[2]:"";
		}

		return "";
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered first so the equip_change response reaches this view.
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			((TextComponent)ui.getComponent(LABEL_EQUIP_NAME_BEFORE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_LEVEL_BEFORE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_NAME_LATER)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_EQUIP_LEVEL_LATER)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_SUCCESS_RATE)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_1)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_2)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_MATERIAL_3)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_1)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_2)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT_3)).setModel(this);
			((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);
			
			// Both animations start hidden and are shown only by the response handler.
			successAniCom = (AnimationComponent)ui.getComponent(LABEL_ANIMATION_SUCCESS);
			if(successAniCom != null) {
				successAniCom.setVisiable(false);
			}
			failedAniCom = (AnimationComponent)ui.getComponent(LABEL_ANIMATION_FAILED);
			if(failedAniCom != null) {
				failedAniCom.setVisiable(false);
			}
			
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui_equip.properties", "utf-8");
			advanceSuccess = p.getProperties("ui_advance.进阶成功提示");
			advanceFail = p.getProperties("ui_advance.进阶失败提示");

			advanceRateFormat = p.getProperties("ui_advance.进阶成功率");
			equipDescFormat = p.getProperties("ui_advance.进阶描述");
			
			// Must follow the property loads, because initData fills the rate and description
			// templates. An IOException skips everything from the failing call onward, including
			// this step.
			initData();

			// The starting battle value is recorded here so that later changes show as a
			// difference.
			if(equipHero != null) {
				heroBattleValueUtil = new HeroBattleValueUtil();
				heroBattleValueUtil.init(images);
				heroBattleValue = HeroUtil.getHeroBattleValue(equipHero);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected void paint(Graphics g) {
		super.paint(g);
		
		if(heroBattleValueUtil != null) {
			heroBattleValueUtil.paint(g, getScreenWidth()/2, getScreenHeight()/2);
		}
	}
	
	protected void release() {
		super.release();
		
		// Removing the handler stops a late response from acting on a view that has been released.
		EventHandlerManager.getInstance().removeHandler(handler);		
	}

	protected void touchAction(Object data) {
		if(data instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent)data;
			// Buttons without a label are ignored.
			if(com.getLabel() == null) {
				return;
			}
			
			if(LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				getParent().removeView(this);
			}else if(LABEL_BUTTON_ADVANCE.equals(com.getLabel())) {
				// The loading view sits on top until the response handler removes the current
				// view.
				getParent().addView(new LoadingView());
				
				GameMIDlet.getGameNet().getFactory().equip_change(playerEquipBean.getId());
			}
		}
	}
	
	protected void update() {
		super.update();
		
		// Each animation is hidden once finish() reports done, so it plays once per reset in the
		// handler.
		if(successAniCom != null && successAniCom.isVisiable()) {
			if(successAniCom.finish()) {
				successAniCom.setVisiable(false);
			}
		}
		if(failedAniCom != null && failedAniCom.isVisiable()) {
			if(failedAniCom.finish()) {
				failedAniCom.setVisiable(false);
			}
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onEquipChangeRes(EquipChangeResponse response) {
			// Removes whatever view is on top, which is the LoadingView pushed when advancing.
			getParent().removeView(getParent().getCurrentView());
			
			// get_ok equal to 1 means the request was processed, and getSuccess chooses between
			// the success and failure results. Otherwise the server's error message is shown. The
			// opposite animation is hidden first, so only one plays at a time.
			if(response.get_ok() == 1) {
				if(response.getSuccess()) {
					if(successAniCom != null) {
						if(failedAniCom != null) {
							failedAniCom.setVisiable(false);
						}
						successAniCom.reset();
						successAniCom.setVisiable(true);
					}else{
						getParent().addView(new InfoDialogView(advanceSuccess));
					}
					
					if(playerEquipBean != null) {
						// The bean is re-fetched by id, then the hero, battle value, type and
						// change bean are recomputed before initData redraws from them.
						playerEquipBean = EquipManager.getInstance().getPlayerEquip(playerEquipBean.getId());
						if(playerEquipBean.getHeroId() > 0) {
							equipHero = getEquipHero();
						}else {
							equipHero = null;
						}
						
						refreshBattleValue();
						
						equipType = EquipManager.getInstance().getType(playerEquipBean.getEquipId());
						if(equipType != null) {
							equipChangeBean = equipType.getBean().getChangeBean();
						}else {
							equipChangeBean = null;
						}
						
						initData();
					}
				}else {
					if(failedAniCom != null) {
						if(successAniCom != null) {
							successAniCom.setVisiable(false);
						}
						failedAniCom.reset();
						failedAniCom.setVisiable(true);
					}else{
						getParent().addView(new InfoDialogView(advanceFail));
					}
					
					// On failure the same bean is kept, but initData re-reads material counts from
					// item storage.
					initData();
				}
			}else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
}
