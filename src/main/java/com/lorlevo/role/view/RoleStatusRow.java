/*
 * Builds one on-screen row for a single buffer type code, showing its effect name, description,
 * how many matching items the player holds and, when the buffer is active, its remaining time. The
 * constructor resolves the item group and remaining time, and init must run before paint or the
 * pointer methods because it creates the component they all use. init loads the row layout, sums
 * stock, then picks either the active layout (a BufferBean was given) or the cooling layout and
 * binds label-driven text models to it. A press and release on the same button calls back into
 * RoleStatusRowModel.useItem with this row's type.
 */
package com.lorlevo.role.view;

import com.common.valueObject.BufferBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.object.Time;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class RoleStatusRow{
	
	private UI ui;
	private Component component;
	private Animation icon;
	/**
	 * Type code chosen by the owning view; it selects the item group here and is handed back
	 * unchanged to model.useItem.
	 */
	private int bufferType;
	/**
	 * countText joins itemCount with the unit read from the item properties, and both count labels
	 * show it; it stays empty until init runs.
	 */
	private String countText,
				   count
				   ;
	private String itemEffect,
						itemDesc;	
	/**
	 * Component labels of the layout used when a BufferBean exists, meaning the buffer is
	 * currently running.
	 */
	private String 		LABEL_COM_USING = "开启行",
										LABEL_ICON_USING = "图标_1",
										LABEL_TEXT_EFFECT_USING = "状态效果_1",
										LABEL_TEXT_HAVE_COUNT_USING = "道具足_1",
										LABEL_TEXT_NO_COUNT_USING = "道具缺_1",
										LABEL_TEXT_TIME_USING = "时间",
										LABEL_TEXT_DESCRIBE_USING = "描述_1";	
	/**
	 * Null for any type code not handled in getStatusItem, in which case init counts nothing and
	 * loads no icon.
	 */
	private ItemType[] statusItems;	
	/**
	 * Total stock over every item type of the group, accumulated in init.
	 */
	private int itemCount;
	
	private final String LABEL_BUTTON_DELAY = "继续使用";
	
	private BufferBean bufferBean;
	private String bufferEffectTime;
	private RoleStatusRowModel model;
	
	/**
	 * The component hit at press time; pointerReleased only acts if the release hits this same
	 * object.
	 */
	private Object 		obj;

	/**
	 * Component labels of the layout used when no BufferBean exists; unlike the active layout it
	 * has no time label but has buy and use buttons.
	 */
	private String 		LABEL_COM_COOLING = "未开启行",
										LABEL_ICON_COOLING = "图标_2",
										LABEL_TEXT_EFFECT_COOLING = "状态效果_2",
										LABEL_TEXT_HAVE_COUNT_COOLING = "道具足_2",
										LABEL_TEXT_NO_COUNT_COOLING = "道具缺_2",
										LABEL_TEXT_DESCRIBE_COOLING = "描述_2";
	
	private final String LABEL_BUTTON_BUY = "购买",
											  LABEL_BUTTON_USE = "使用";
	
	public RoleStatusRow(String effect,String desc,int type,BufferBean bufferBean,RoleStatusRowModel model){
		countText = "";
		this.itemEffect = effect;
		this.itemDesc = desc;
		this.bufferType= type;
		this.statusItems = getStatusItem(bufferType);
		this.bufferBean = bufferBean;
		this.model = model;
		// Computed here as well as in paint so the time text is valid before the first frame.
		this.bufferEffectTime = getRemainTime();
	}
	
	/**
	 * Maps a type code to its item group; RoleStatusView.useItem repeats the same mapping, so a
	 * new type must be added in both places.
	 */
	private ItemType[] getStatusItem(int type){
		ItemType[] items = null;
		switch(type){
			case 4:{
				items = ItemTypeManager.getInstance().getMianZhanItems();
			}break;
			case 5:{
				items = ItemTypeManager.getInstance().getZhanGuItems();
			}break;
				case 6:{
				items = ItemTypeManager.getInstance().getZhenFaItems();
			}break;
			case 7:{
				items = ItemTypeManager.getInstance().getBattleFieldCleanItems();
			}break;
			case 8:{
				items = ItemTypeManager.getInstance().getBattleFieldMemoirItems();
			}break;
			case 13:{
				items = ItemTypeManager.getInstance().getSurrenderItems();
			}break;
			case 14:{
				items = ItemTypeManager.getInstance().getRevengeItems();
			}break;
			case 15:{
				items = ItemTypeManager.getInstance().getWoodenOxItems();
			}break;
		}
		
		return items;
	}
	
	/**
	 * Returns 0 until init has picked a component.
	 */
	public int getHeight(){
		return component != null?component.getHeight():0;
	}
	 
	/**
	 * Converts the buffer end time into whole seconds left, truncating and clamping at zero: an
	 * end 90 500 ms ahead gives 90, an end already passed gives 0, and no BufferBean gives an
	 * empty string.
	 */
	public String getRemainTime(){
		if(bufferBean != null){
		long totalTime = bufferBean.getEndTime();
		long nowTime = Time.getInstance().currentTimeMills();
		
		long theTime = Math.max((totalTime - nowTime) / 1000,0);
		
		return StringUtil.getTime(theTime);
		}else{
			return "";
		}
	}
	
	/**
	 * Any IOException is only printed, which can leave component null and the row unusable.
	 */
	public void init(Hashtable images, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "role_status_row.bin",images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			count = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8").getProperties("单位");
			
			if(statusItems != null){
				// Null entries and item types absent from storage add nothing; holding 3 of one
				// type and 2 of another gives itemCount 5 and countText of 5 followed by the unit.
				for(int i = 0;i < statusItems.length;i++){
					if(statusItems[i] != null){
						StorageItem item = ItemStorage.getInstance().getItem(statusItems[i].getItemId());
						
						if(item != null){
							itemCount += item.getItem().getCount();
						}
					}			
				}
			}
			
			countText = itemCount + count;
			
			if(statusItems != null && statusItems.length > 0){				
				// The icon comes from the last item type in the group.
				icon = statusItems[statusItems.length -1].getIcon();
				
				if(icon != null){
					LoadUtil.loadAnimationResources(icon, images);
				}
			}
			
			if(bufferBean != null){
				component = ui.getComponent(LABEL_COM_USING);
				component.setAllWidth(width);
				// One model serves several text components by switching on each component's label;
				// an unknown label or a null effect yields an empty string.
				TextModel textModel = new TextModel(){
					@Override
					public String getText(TextComponent textComponent) {
						if(LABEL_TEXT_EFFECT_USING.equals(textComponent.getLabel())){
							if(itemEffect != null){
								return itemEffect;
							}
						}else if(LABEL_TEXT_HAVE_COUNT_USING.equals(textComponent.getLabel())
								|| LABEL_TEXT_NO_COUNT_USING.equals(textComponent.getLabel())){
							return countText;
						}else if(LABEL_TEXT_TIME_USING.equals(textComponent.getLabel())){
							return bufferEffectTime;
						}
						
						return "";
					}
				};
				
				TextFieldModel textFieldModel = new TextFieldModel(){
					@Override
					public String getContent(TextFieldComponent textFieldComponent) {
						
						if(LABEL_TEXT_DESCRIBE_USING.equals(textFieldComponent.getLabel())){
							if(itemDesc != null){
								return itemDesc;
							}
						}
						
						return "";
					}
				};
				
				((TextComponent)ui.getComponent(LABEL_TEXT_EFFECT_USING)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_HAVE_COUNT_USING)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_NO_COUNT_USING)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_TIME_USING)).setModel(textModel);
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE_USING)).setModel(textFieldModel);
				
				((TextComponent)ui.getComponent(LABEL_TEXT_HAVE_COUNT_USING)).setVisiable(itemCount > 0); 
			 	((TextComponent)ui.getComponent(LABEL_TEXT_NO_COUNT_USING)).setVisiable(itemCount > 0?false:true);
			 	
				if(icon != null){
					IconUtil.setToPaint(images, ui, LABEL_ICON_USING,icon,listener);
				}
			}else{
				// With no stock the cooling layout shows the no-count text and buy button; with
				// stock it shows the have-count text and use button.
				component = ui.getComponent(LABEL_COM_COOLING);
				component.setAllWidth(width);
				
				TextModel textModel = new TextModel(){
					@Override
					public String getText(TextComponent textComponent) {
						if(LABEL_TEXT_EFFECT_COOLING.equals(textComponent.getLabel())){
							if(itemEffect != null){
								return itemEffect;
							}
						}else if(LABEL_TEXT_HAVE_COUNT_COOLING.equals(textComponent.getLabel())
								|| LABEL_TEXT_NO_COUNT_COOLING.equals(textComponent.getLabel())){
							return countText;
						}
						
						return "";
					}
				};
				
				TextFieldModel textFieldModel = new TextFieldModel(){
					@Override
					public String getContent(TextFieldComponent textFieldComponent) {
						
						if(LABEL_TEXT_DESCRIBE_COOLING.equals(textFieldComponent.getLabel())){
							if(itemDesc != null){
								return itemDesc;
							}
						}
						
						return "";
					}
				};
				
				((TextComponent)ui.getComponent(LABEL_TEXT_EFFECT_COOLING)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_HAVE_COUNT_COOLING)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_NO_COUNT_COOLING)).setModel(textModel);
				
				((TextFieldComponent)ui.getComponent(LABEL_TEXT_DESCRIBE_COOLING)).setModel(textFieldModel);
				
				((TextComponent)ui.getComponent(LABEL_TEXT_HAVE_COUNT_COOLING)).setVisiable(itemCount > 0);
			 	((TextComponent)ui.getComponent(LABEL_TEXT_NO_COUNT_COOLING)).setVisiable(itemCount > 0?false:true);
			 	
			 	((ButtonComponent)ui.getComponent(LABEL_BUTTON_BUY)).setVisiable(itemCount > 0?false:true);
				((ButtonComponent)ui.getComponent(LABEL_BUTTON_USE)).setVisiable(itemCount > 0?true:false);
				
				if(icon != null){
					IconUtil.setToPaint(images, ui, LABEL_ICON_COOLING,icon,listener);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
		

	
	/**
	 * Remaining time is recomputed on every paint so the shown countdown advances without any
	 * timer.
	 */
	public void paint(Graphics g, int x, int y, int width, int height,boolean focus) {

		//刷新剩余时间
		bufferEffectTime = getRemainTime();
		if(focus){
			component.getFocused();
		}else{
			component.loseFocused();
		}
		
		// Centres the component in the cell and cancels its own layout offset: a 240-wide cell
		// with a 200-wide component at x 10 draws at x + 20 - 10.
		component.paint(g, x + (width - component.getWidth())/2 - component.getX(), y + (height - component.getHeight())/2 - component.getY());
	
	}
	

	public void pointerPressed(int x, int y) {
		
		// Passing the negated component position makes the hit test work in cell-relative
		// coordinates.
		obj = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}

	}
	
	public void pointerReleased(int x, int y) {
		
		Object temp = component.getTouchOn(-component.getX(), -component.getY(), x, y);
		
		// Dragging off a button before release cancels the action because a different object, or
		// none, is hit.
		if(temp == obj){
			if(obj instanceof ButtonComponent && ((ButtonComponent)obj).getLabel() != null){
				if(((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_DELAY)
						|| ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_BUY)
						|| ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_USE)){
					model.useItem(bufferType);
				}
			}
		}
		// Focus is cleared after every release, whether or not the action fired.
		if(obj instanceof ButtonComponent){
		((ButtonComponent)obj).loseFocused();
		}
	}

}
