/*
 * Shows a dialog for speeding up a running timer. A progress bar and remaining-time text count up
 * once per second from the part already elapsed, and the gold cost is fixed once from the model's
 * rest time. A list offers speed-up items. The view is itself the model for its text, list,
 * progress bar and rows, so those components call back into it for their values. Pressing finish
 * hands off to the model when the player has enough gold, and picking an item either uses one from
 * storage or confirms buying it. When the countdown reaches its end, update reports completion to
 * the model.
 */
package com.lorlevo.item.view;

import com.common.logic.ProduceLogic;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 *速度提升视图
 */
public class SpeedupView extends DefaultView implements TextModel, ListModel, SpeedupRowModel, ProgressBarModel{
	private SpeedupModel model;
	private StorageItem[] items;
	private StorageItem item;
	
	/**
	 * One row for each entry in items, built in init in the same order, so list row indexes map
	 * straight onto this array.
	 */
	private SpeedupRow[] rows;
	
	private ItemType[] types;
	
	/**
	 * Gold price for finishing at once; set in init from the model's rest time and compared with
	 * the player's gold in touchAction.
	 */
	private int cost;
	
	/**
	 * Total duration; the progress bar shows second out of this value, and the text shows their
	 * difference.
	 */
	private long allFinishTime;
	private long second;
	
	/**
	 * True only if time remained at construction; update needs it before reporting completion to
	 * the model.
	 */
	private boolean unFinish;
	
	private final String LABEL_PROGRESSBAR ="进度条";
	private final String LABEL_TEXT_TIME_REMAIN ="剩余时间";
	private final String LABEL_TEXT_GOLD ="黄金数量";
	private final String LABEL_TEXT_COST ="消耗";
	
	private final String LABEL_BUTTON_FINISH ="立即完成";
	private final String LABEL_BUTTON_CLOSE ="关闭";
	private final String LABEL_LIST ="列表";
	
	private String confirmFormat;
	private String confirmTip;
	
	private String goldNotEnough;
	/**
	 * Formatted remaining time, refreshed only when second advances; timeCount counts update calls
	 * between those steps.
	 */
	private String time;
	private int timeCount;
	private ListComponent listCom;

	/**
	 * 构造函数
	 * @param model
	 * @param types
	 */
	public SpeedupView(SpeedupModel model, ItemType[] types) {
		super("speedup_gold_dialog.bin");
		this.model = model;
		this.types = types;
		
		allFinishTime = model.getAllFinishTime();
		if(allFinishTime < 0){
			allFinishTime = 0;
		}
		
		// The elapsed part is the total minus what is left: a total of 600 and a rest time of 200
		// give second 400, with 200 remaining. A rest time above the total clamps second to 0.
		second = allFinishTime - model.getRestTime();
		if(second < 0){
			second = 0;
		}
		
		unFinish = allFinishTime - second > 0;
		time = StringUtil.getTime(allFinishTime-second);
	}
	
	@Override
	public long getCurrentValue(ProgressBarComponent component) {
		return second;
	}

	@Override
	public long getMaxValue(ProgressBarComponent component) {
		return allFinishTime;
	}
	
	@Override
	public int getRowHeight(ListComponent component, int rowIndex) {
		return rows[rowIndex].getHeight();
	}

	@Override
	public int getRowNum(ListComponent component) {
		return rows.length;
	}

	@Override
	public String getText(TextComponent component) {
		// Components with no label, or with any other label, get null.
		if(component.getLabel() != null){
			if(component.getLabel().equals(LABEL_TEXT_COST)){
				return String.valueOf(cost);
				
			}else if(component.getLabel().equals(LABEL_TEXT_GOLD)){
				return String.valueOf(Resources.getInstance().getBean().getGold());
				
			}else if(component.getLabel().equals(LABEL_TEXT_TIME_REMAIN)){
				return time;
			}
		}
		
		return null;
	}
	
	@Override
	protected void init(UI ui, Hashtable alias, int width, int height) {
		try {
			// Each requested type gets an entry even when storage holds none. A placeholder with
			// count 0 keeps the list the same length as types and sends use() down the buy path.
			items = new StorageItem[types.length];
			for (int i = 0; i < items.length; i++) {
				StorageItem item = ItemStorage.getInstance().getItem(types[i].getItemId());
				if(item == null){
					PlayerItem playerItem = new PlayerItem();
					playerItem.setCount(0);
					playerItem.setItemId(types[i].getItemId());
					
					item = new StorageItem(playerItem);
				}
				
				items[i] = item;
			}
			
			((TextComponent)ui.getComponent(LABEL_TEXT_TIME_REMAIN)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
			((TextComponent)ui.getComponent(LABEL_TEXT_COST)).setModel(this);
			((ProgressBarComponent)ui.getComponent(LABEL_PROGRESSBAR)).setModel(this);
			
			// Types 0 and 1 pick the building and tech cost formulas, and any other value falls to
			// the troop formula. The cost is computed once here, so it does not drop as the
			// countdown runs.
			switch(model.getType()){
			case 0 : cost = ProduceLogic.getSpeedBuildingGoldCost(model.getRestTime()); break;
			case 1 : cost = ProduceLogic.getSpeedTechGoldCost(model.getRestTime()); break;
			default : cost = ProduceLogic.getSpeedTroopGoldCost(model.getRestTime());
			}
			
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			goldNotEnough = pro.getProperties("黄金不足");
			confirmFormat = pro.getProperties("购买并使用确认");
			
			rows = new SpeedupRow[items.length];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new SpeedupRow(this, items[i]);
				// Rows get this view as their model, so item picks in a row come back to use().
				rows[i].init(alias, this);
				rows[i].setWidth(listCom.getContentWidth());
			}
			listCom.setModel(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void paintListContent(ListComponent component, Graphics graphics, int index, boolean focus, int x, int y, int width, int height) {
		// Size is reset only when the list slot differs, so a row is not resized on every paint.
		if(rows[index].getWidth() != width){
			rows[index].setWidth(width);
		}
		
		if(rows[index].getHeight() != height){
			rows[index].setHeight(height);
		}
		
		rows[index].paint(graphics, x, y);
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		// The list gets the raw screen point with a zero origin before the base view handles it,
		// so list scrolling and the view's own handling follow the same touch.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	@Override
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	public void pressOn(Object e) {
		super.pressOn(e);
		
		if(e instanceof Row){
			Row row = (Row)e;
			// Row indexes outside rows are ignored.
			if(row.getIndex() >= 0 && row.getIndex() < rows.length){
				rows[row.getIndex()].pointerPressed(row.getX(), row.getY());
			}
		}
	}
	
	@Override
	public void releaseFrom(Object e) {
		super.releaseFrom(e);
		
		if(e instanceof Row){
			Row row = (Row)e;
			if(row.getIndex() >= 0 && row.getIndex() < rows.length){
				rows[row.getIndex()].pointerReleased(row.getX(), row.getY());
			}
		}
	}

	@Override
	public void touchAction(Object e) {
		if(e instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)e;
			if(button.getLabel() != null){
				if(button.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
					
				}else if(button.getLabel().equals(LABEL_BUTTON_FINISH)){
					long gold = Resources.getInstance().getBean().getGold();
					// Equal gold is enough; with less, only a notice is shown and the model is not
					// called.
					if(gold >= cost){
						model.finishWithGold();
						
					}else{
						getParent().addView(new InfoDialogView(goldNotEnough));
					}
				}
			}
		}
	}
	
	@Override
	protected void update() {
		if(allFinishTime > second){
			// If 1000 / FrameworkCanvas.rate is 10, second advances once every 10 update calls.
			// Resetting timeCount to 1 rather than 0 keeps that spacing after the first step.
			if(timeCount < 1000 / FrameworkCanvas.rate){
				timeCount ++;
				
			}else{
				timeCount = 1;
				
				if(second < allFinishTime){
					second ++;
					time = StringUtil.getTime(allFinishTime-second);
				}
			}
		}else{
			// Once second has reached allFinishTime, model.finished runs on each update from then
			// on, provided time remained at construction.
			if(unFinish && second >= allFinishTime){
				model.finished();
			}
		}
		super.update();
	}
	
	@Override
	public void use(StorageItem item) {
		this.item = item;
		
		// Owned items are used at once. Otherwise the player may buy one, if the type's gold price
		// is within their gold.
		if(item.getItem().getCount() > 0){
			model.use(item);
			
		} else if(item.getType().getGold() <= Resources.getInstance().getBean().getGold()){
			ShopItem sItem = ItemShop.getInstance().getShopItem(item.getType().getItemId());
			
			// The price placeholder is filled from the shop entry for this item id, and the name
			// placeholder from its type.
			confirmTip = TextUtil.replace(confirmFormat, "${price}", String.valueOf(sItem.getGold()));
			confirmTip = TextUtil.replace(confirmTip, "${item.name}", item.getType().getName());
			
			// confirmTip is kept in a field so the anonymous dialog model can return it. Only
			// confirming calls model.use.
			getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
				public String getTip() {
					return confirmTip;
				}
				
				public void confirmAction(ConfirmDialogView view) {
					model.use(item);
				}
			}));
			
		} else{
			getParent().addView(new InfoDialogView(goldNotEnough));
		}
	}
}
