/*
 * Shows one cost line for a mall exchange: an item or equipment id with the amount it requires,
 * plus how many the player owns. The constructor resolves the id as an item type first and falls
 * back to an equip type, then reads the owned count from the matching store. init must run before
 * paint. It loads the layout, fetches the icon images into the shared table and builds the
 * "owned/required" text. It then binds the models and hides either the fulfilled pair of text
 * components or the deficient pair, depending on the counts. paint applies the focus state and
 * draws the cell at the given position.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.KeyValueBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MallResourceRow {
	
	private Hashtable imgs;
	private Component grid;
	
	private Animation icon;
	private EquipType equipType;
	private ItemType itemType;
	private String resource;
	private KeyValueBean keyValue;
	/**
	 * Set once in the constructor, so it is a snapshot of the player's holdings at that moment.
	 */
	private int ownerItemCount;
	
	private UI ui;
	
	private String LABEL_GRID = "道具格";
	private String LABEL_ICON = "图标";
	
	private String LABEL_TEXT_FULFILL_NAME = "达标名称";
	private String LABEL_TEXT_FULFILL_RESOURCE = "达标资源";
	private String LABEL_TEXT_DEFICIENCY_NAME = "欠缺名称";
	private String LABEL_TEXT_DEFICIENCY_RESOURCE = "欠缺资源";
	
	
	public MallResourceRow(KeyValueBean keyValue) {
		super();
		this.keyValue = keyValue;
		// An item type takes precedence, and the equip lookup runs only when no item type exists.
		// If neither resolves, equipType stays null and the count still comes from the equip
		// store.
		itemType = ItemTypeManager.getInstance().getType(keyValue.getId());
		if (itemType != null) {
			getItemCount();
		} else {
			equipType = EquipManager.getInstance().getType(keyValue.getId());
			getEquipCount();
		}
	}
	/**
	 * 获得玩家拥有装备数量
	 */
	private void getEquipCount() {
		ownerItemCount = EquipManager.getInstance().getPlayerEquipCount(
				keyValue.getId());
	}
	
	/**
	 * 获得玩家拥有道具数量
	 */
	private void getItemCount() {
		// An id with no storage entry counts as owning 0.
		StorageItem item = ItemStorage.getInstance().getItem(keyValue.getId());
		if (item != null) {
			ownerItemCount = item.getItem().getCount();
		} else {
			ownerItemCount = 0;
		}
	}
	
	public void init(DownloadListener listener, Hashtable imgs, int width) {
		try {
			
			ui = new UI(GameMIDlet.getUiPath() + "mall_resource_grid.bin", imgs,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imgs);
			// The icon comes from whichever type resolved. With neither, no icon is set and no
			// images are loaded.
			if (itemType != null) {
				icon = itemType.getIcon();
			} else if (equipType != null) {
				icon = equipType.getIcon();
			}
			if (icon != null) {
				String[] str = icon.getImageList();
				for (int i = 0; i < str.length; i++) {
					Image image = Load.getInstance().getImage(
							GameMIDlet.getPngPath() + str[i], listener);
					if (image != null) {
						imgs.put(str[i], image);

					}
				}
			}
			this.imgs = imgs;
			// Owned 3 with value 5 gives "3/5".
			resource = ownerItemCount +"/"+ keyValue.getValue();
			grid =ui.getComponent(LABEL_GRID);
			grid.setWidth(width);
			
			// Both name labels return the same name and both resource labels the same
			// "owned/required" string, so the only difference between the two pairs is which one
			// stays visible.
			TextModel conModel = new TextModel() {
				
				@Override
				public String getText(TextComponent com) {
					if (LABEL_TEXT_FULFILL_NAME.equals(com.getLabel())
							|| LABEL_TEXT_DEFICIENCY_NAME.equals(com.getLabel())) {
						if (itemType != null) {
							return itemType.getName();
						} else if (equipType != null) {
							return equipType.getBean().getName();
						}
					}else if(LABEL_TEXT_FULFILL_RESOURCE.equals(com.getLabel())
							|| LABEL_TEXT_DEFICIENCY_RESOURCE.equals(com.getLabel())) {
						return resource;
					}
					return "";
				}
					
			};
			
			// Same centring rule as MallItemRow: frame 0 is centred in the clip area after
			// allowing for its left and top offsets. It reads the imgs field that was just filled.
			ComponentModel comModel = new ComponentModel() {

				public void paintOnComponent(Component com, boolean isFocused, Graphics g,
						int x, int y, int w, int h) {
					if (icon != null) {
						icon.paint(g, x + (w - icon.getAniWidth(0)) / 2
								- icon.getAniLeft(0), y + (h - icon.getAniHeight(0))
								/ 2 - icon.getAniTop(0), 0,
								MallResourceRow.this.imgs);
					}
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_NAME)).setModel(conModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME)).setModel(conModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_RESOURCE)).setModel(conModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_RESOURCE)).setModel(conModel);
			((ClipComponent)ui.getComponent(LABEL_ICON)).setModel(comModel);
			
			// Owned 3 against a required 5 hides the fulfilled pair and shows the deficient one.
			// Owned 5 against 5 hides the deficient pair, so an exact match counts as met.
			if (ownerItemCount < keyValue.getValue()) {
				((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_NAME)).setVisiable(false);
				((TextComponent)ui.getComponent(LABEL_TEXT_FULFILL_RESOURCE)).setVisiable(false);
			} else {
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_NAME)).setVisiable(false);
				((TextComponent)ui.getComponent(LABEL_TEXT_DEFICIENCY_RESOURCE)).setVisiable(false);
			}
		} catch (IOException e) {
			// The error is only printed. Components assigned before the failure stay in place, and
			// any later ones are left unset.
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Offsetting by the grid's own layout position places its corner at (x, y).
	 */
	public void paint(Graphics g, int x, int y, boolean isFocused) {

		if (isFocused) {
			grid.getFocused();
		}else{
			grid.loseFocused();
		}
		grid.paint(g, x-grid.getX(), y-grid.getY());
	}
}
