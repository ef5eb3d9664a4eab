/*
 * Role tab 3 lists the player's fiefs and shows army figures for the selected one: heroes,
 * captives, troops and injured. The constructor takes the fief array from FieldManager. init binds
 * this view as model of the list and the four count labels, builds one RoleResourceRowView per
 * fief, and selects the first fief. Tapping a row recomputes the counts through setSelection. Each
 * of the four buttons opens the hero view for the selected fief with its own mode number.
 */
package com.lorlevo.role.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.battle.object.BattleSituationManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleArmyView extends RoleView implements TextModel,ListModel  {
	public static final int TAB_INDEX = 3;
	private RoleResourceRowView[] rows;
	private ListComponent listCom;
	private int rowHeight;
	private final String LABEL_LIST = "列表";
	private String LABEL_TEXT_HERO = "将领";
	private String LABEL_BUTTON_HERO = "查看将领";
	//捕虏
	private String LABEL_TEXT_CAPTURE = "俘虏";
	private String LABEL_BUTTON_CAPTURE = "查看俘虏";
	//正常士兵
	private String LABEL_TEXT_TROOP = "兵力";
	private String LABEL_BUTTON_TROOP = "查看兵力";
	//伤兵
	private String LABEL_TEXT_INJURE = "伤兵";
	private String LABEL_BUTTON_INJURE = "查看伤兵";
	private FiefDataBean[] fiefBeans;
	private FiefDataBean fiefBean;
	//当前选择行
	private int rowIndex;
	public RoleArmyView(){
		super("role_army.bin" , TAB_INDEX);
		fiefBeans = FieldManager.getInstance().getFields();
		fiefBean = FieldManager.getInstance().getField(
			FieldManager.getInstance().getLastId());
	}
	private FiefDataBean selectionFiefBean;
	private int heroCount;
	private int captureCount;
	private int troopCount;
	private int injureCount;
	

	/**
	 * 获取驻扎数量
	 */
	private int getGarrisonCount(){
		MarchBean[] garrisonBeans = BattleSituationManager.getInstance()
			.getArmyDefendedData();
		return garrisonBeans != null ? garrisonBeans.length : 0;
	}
	/**
	 * 获取英雄数量
	 */
	private void getHeroCount(){
		HeroBean[] heros = selectionFiefBean.getHeros();
		// Both counters restart from 0 so a new selection does not add to the previous totals; a
		// null hero array leaves both at 0.
		captureCount = 0;heroCount = 0;
		if(heros != null){
			for (int i = 0; i < heros.length; i++) {
				// 状态5为俘虏
				if(heros[i].getStatus() == 5){
					captureCount ++;
				}
				else {
					heroCount ++;
				}
			}
		}
	}
	
	/**
	 * 获得伤兵数量
	 */
	private int getInjureTroop(){
		// Sums the count of every injured troop entry, so entries of 30 and 12 give 42; a null
		// array gives 0.
		PlayerTroop[] troops = selectionFiefBean.getInjureTroops();
		if(troops != null){
			int res = 0;
			for (int i = 0; i < troops.length; i++) {
				res += troops[i].getCount();
			}
			return res;
		}
		return 0;
	}
	/**
	 * 获得玩家兵力
	 */
	private int getPlayerTroop(){
		// Same summing as for injured troops, over the healthy troops; a null array gives 0.
		PlayerTroop[] troops = selectionFiefBean.getPlayerTroops();
		if(troops != null){
			int res = 0;
			for (int i = 0; i < troops.length; i++) {
				res += troops[i].getCount();
			}
			return res;
		}
		return 0;
	}
	private void setResourceList(){
		if(fiefBeans != null){
			rows = new RoleResourceRowView[fiefBeans.length];
			for(int i = 0;i < fiefBeans.length;i ++){
				rows[i] = new RoleResourceRowView(fiefBeans[i],TAB_INDEX);
				rows[i].init(getImages(),listCom.getContentWidth(),roleProperties,this);
				// Each row overwrites rowHeight, and getRowHeight returns that one value, the last
				// row's height, for every row.
				rowHeight = rows[i].getHeight();
			}
		}
		else {
			// With no fiefs, the list is empty and the selection cleared, so getText sends every
			// label to RoleView.
			rows = null;
			selectionFiefBean = null;
		}
	}
	
	/**
	 * 选择某个领地
	 * @param fiefBean
	 */
	private void setSelection(FiefDataBean fiefBean){
		selectionFiefBean = fiefBean;
		if(selectionFiefBean != null){
			getHeroCount();
			troopCount = getPlayerTroop();
			injureCount = getInjureTroop();
		}
		else {
			// -1 marks missing data; getText turns any negative count into an empty string.
			captureCount = -1;
			heroCount = -1;
			troopCount = -1;
			injureCount = -1;
		}
	}
	public int getRowHeight(ListComponent list, int row) {
		return rowHeight;
	}

	public int getRowNum(ListComponent list) {
		return rows != null ? rows.length : 0;
	}
	
	public String getText(TextComponent text) { 
		// Counts are shown only while a fief is selected; otherwise every label, these four
		// included, goes to RoleView.getText.
		if(selectionFiefBean != null){
			if(text.getLabel().equals(LABEL_TEXT_HERO)){
				return heroCount < 0?"":String.valueOf(heroCount);
			}
			else if(text.getLabel().equals(LABEL_TEXT_CAPTURE)){
				return captureCount < 0?"":String.valueOf(captureCount);
			}
			else if(text.getLabel().equals(LABEL_TEXT_TROOP)){
				return troopCount < 0?"":String.valueOf(troopCount);
			}
			else if(text.getLabel().equals(LABEL_TEXT_INJURE)){
				return injureCount < 0?"":String.valueOf(injureCount);
			}
			else {
				return super.getText(text);
			}
		}
		return super.getText(text);
	}
	
	protected void init(UI ui, Hashtable additionalPrarms, int screenWidth,
			int screenHeight) {
		super.init(ui, additionalPrarms, screenWidth, screenHeight);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HERO)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CAPTURE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_INJURE)).setModel(this);
		
		// listCom must be set before setResourceList, which sizes each row from its content width.
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		setResourceList();
		// The first fief is selected at start and rowIndex is already 0 to match, so a first tap
		// on row 0 changes nothing.
		if(fiefBeans != null && fiefBeans.length > 0){
			setSelection(fiefBeans[0]);
		}
	}

	public void paintListContent(ListComponent list, Graphics g, int row,
			boolean isFocused, int left, int top, int right, int bottom) {
		// Painting is skipped when there are no rows.
		if(rows != null && rows.length > 0){
			rows[row].paint(g, left, top, isFocused);
		}
	}
	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0,0,x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0,0,x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0,0,x, y);
		super.pointerReleased(x, y);
	}
	protected void touchAction(Object obj) {
		// RoleView handles every touched object first, then this view checks its own buttons and
		// rows.
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_HERO)){
					if(selectionFiefBean != null){
						// Each button passes its own mode number (0, 3, 4 or 5), the selected fief
						// and this view's parent to the hero view. Nothing opens while no fief is
						// selected.
						HeroViewManager.getInstance().openHerosView(selectionFiefBean,getParent(),0);
					}
				}
				else if(button.getLabel().equals(LABEL_BUTTON_CAPTURE)){
					if(selectionFiefBean != null){
						HeroViewManager.getInstance().openHerosView(selectionFiefBean,getParent(),3);
					}
				}
				else if(button.getLabel().equals(LABEL_BUTTON_TROOP)){
					if(selectionFiefBean != null){
						HeroViewManager.getInstance().openHerosView(selectionFiefBean,getParent(),4);
					}
				}
				else if(button.getLabel().equals(LABEL_BUTTON_INJURE)){
					if(selectionFiefBean != null){
						HeroViewManager.getInstance().openHerosView(selectionFiefBean,getParent(),5);
					}
				}
			}
		}
		else if (obj instanceof Row) {
			Row row = (Row) obj;
			// A tap on the row already selected is ignored, and an index past the end of the fief
			// array is rejected before the selection changes.
			if(rowIndex != row.getIndex()){
				if(fiefBeans != null && row.getIndex() < fiefBeans.length){
					rowIndex = row.getIndex();
					setSelection(fiefBeans[row.getIndex()]);
				}
			}
		}
	}
	
}
