/*
 * Builds one row of the list of items needed for rebirth. It looks up the required item's type,
 * its shop price and the player's stock. It then shows the name, description and icon, a price
 * when the shop sells the item, and an owned/required count styled as either enough or lacking.
 * init must run before getHeight or paint, and before canRebirth gives meaningful data. If the
 * item id has no known type, every text stays empty, the price and icon are skipped, and the owned
 * count stays 0.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 转生所需道具列表项
 */
public class HeroRebirthItemRow {
	private UI ui;
	
	private final String LABEL_COM = "道具行";

	private final String LABEL_TEXT_NAME = "名称";
	private String price;
	private final String LABEL_TEXT_PRICE = "价格";
	/**
	 * Holds the item id and the count required for rebirth.
	 */
	private PlayerItem playItem;
	private ItemType itemType;
	private Component rowComponent;
	
	private final String LABEL_FIELD_FUNCTION = "功能";

	private StorageItem storageItem;

	/**
	 * Count the player owns; it stays 0 until init finds a type, and it is compared against the
	 * required count.
	 */
	private int itemCount;

	private String itemCountStr;

	private static final String LABEL_TEXT_NUM_ENOUGH = "道具充足";

	private static final String LABEL_TEXT_NUM_LACK = "道具欠缺";

	public HeroRebirthItemRow(PlayerItem playItem){
		this.playItem = playItem;
	}
	
	/**
	 * True when the owned count meets the required count: 5 owned of 5 required is true, 4 of 5 is
	 * false. When no type was found, only a required count of 0 or less passes.
	 */
	public boolean canRebirth(){
		return itemCount >= playItem.getCount(); 
	}

	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public void init(Hashtable group,int width, DownloadListener down){
		try{
			ui = new UI(GameMIDlet.getUiPath()+"hero_rebirth_row.bin", group,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, group);
			this.itemType = ItemTypeManager.getInstance().getType(playItem.getItemId());
			
			boolean isCommodity = false;
			if(itemType != null){
				ShopItem shopItem = ItemShop.getInstance().getShopItem(itemType.getItemId());
				// Items the shop does not sell get price 0, but the price component is hidden for
				// them further down.
				isCommodity = shopItem != null;
				if(shopItem != null){
					price = String.valueOf(shopItem.getGold());
				}else{
					price = String.valueOf(0);
				}
				storageItem = ItemStorage.getInstance().getItem(itemType.getItemId());
				// An item missing from storage is treated as a zero-count placeholder, so the
				// count logic below needs no null checks.
				if(storageItem == null){
					PlayerItem item = new PlayerItem();
					item.setCount(0);
					item.setItemId(itemType.getItemId());
					storageItem = new StorageItem(item);
				}
				itemCount = storageItem.getItem().getCount();
				// Formats owned/required: 3 owned of 5 required gives "3/5".
				itemCountStr = new StringBuffer(String.valueOf(itemCount)).append("/").append(playItem.getCount()).toString();
			}
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_NAME)){
						if(itemType != null){
							return itemType.getName();
						}
					}
					else if(com.getLabel().equals(LABEL_TEXT_PRICE)){
						if(itemType != null){
							return price;
						}
					}
					else if(com.getLabel().equals(LABEL_TEXT_NUM_ENOUGH) || com.getLabel().equals(LABEL_TEXT_NUM_LACK)){
						if(itemType != null){
							return itemCountStr;
						}
					}
					
					// Unknown labels show empty text, and so does every label when no type was
					// found.
					return "";
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRICE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM_ENOUGH)).setModel(textModel);
			// Exactly one of the enough and lacking labels is visible, using the same comparison
			// as canRebirth.
			ui.getComponent(LABEL_TEXT_NUM_ENOUGH).setVisiable(itemCount >= playItem.getCount() );
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM_LACK)).setModel(textModel);
			ui.getComponent(LABEL_TEXT_NUM_LACK).setVisiable(itemCount < playItem.getCount() );
			
			ui.getComponent(LABEL_TEXT_PRICE).setVisiable(isCommodity);
			
			TextFieldModel model = new TextFieldModel() {
				public String getContent(TextFieldComponent com) {
					if(com.getLabel().equals(LABEL_FIELD_FUNCTION)){
						if(itemType != null){
							return itemType.getDes();
						}
					}
					
					return "";
				}
			};
			((TextFieldComponent)ui.getComponent(LABEL_FIELD_FUNCTION)).setModel(model );

			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			// The icon is loaded and attached only when a type exists.
			if(itemType != null){
				final Animation a= itemType.getIcon();
				LoadUtil.loadAnimationResources(a, group);
				IconUtil.setToPaint(group, ui, a, down);
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x,int y,boolean focus){
		if(focus)
			rowComponent.getFocused();
		else
			rowComponent.loseFocused();
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
}
