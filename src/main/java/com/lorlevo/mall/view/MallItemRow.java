/*
 * Shows one exchangeable mall entry as a grid cell with a centred icon, a name and an
 * exchange-count line. The constructor picks the equip or the item branch and reads the count from
 * MallItemManager once. init must run before paint. It loads the cell layout, puts the icon's
 * images into the caller's shared table, builds the count text and binds the text and icon models
 * to the layout's labelled components. paint sets the cell's focus state and draws it at the
 * position the caller gives.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.MallItemBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MallItemRow {

	/**
	 * The image table passed to init, filled with this row's icon images; comModel hands it to the
	 * icon when painting.
	 */
	private Hashtable images;
	private Component grid;
	
	private Animation icon;
	private String num;
	private String numFormat;
	private MallItemBean mallItem;
	
	private boolean isEquip;
	private UI ui;
	private EquipType equipType;
	private ItemType itemType;
	private int mallCount;
	
	private String LABEL_GRID = "格";
	private String LABEL_ICON = "图标";
	
	private String LABEL_TEXT_NAME = "道具名称";
	private String LABEL_TEXT_NUM = "兑换数量";
		
	/**
	 * Centres frame 0 of the icon in the clip area. For example, with w=40, a frame width of 20
	 * and a left offset of -2, it draws at x + (40-20)/2 - (-2) = x+12. If no icon resolved, it
	 * draws nothing.
	 */
	private ComponentModel comModel = new ComponentModel() {

		public void paintOnComponent(Component com, boolean isFocused, Graphics g,
				int x, int y, int w, int h) {
			if (icon != null) {
				icon.paint(g, x + (w - icon.getAniWidth(0)) / 2
						- icon.getAniLeft(0), y + (h - icon.getAniHeight(0))
						/ 2 - icon.getAniTop(0), 0,
						images);
			}
		}
	};
	
	public MallItemRow(MallItemBean mallItem) {
		super();
		this.mallItem = mallItem;
		// A null or empty equip id marks an item entry, which is then looked up by its item id
		// instead. The type that is not used stays null.
		if (mallItem.getEquipId()!=null && !"".equals(mallItem.getEquipId())) {
			this.isEquip = true;
			EquipType equipType = EquipManager.getInstance().getType(mallItem.getEquipId());
			this.equipType = equipType;
		} else {
			this.isEquip = false;
			ItemType itemType = ItemTypeManager.getInstance().getType(mallItem.getItemId());
			this.itemType = itemType;
		}
		// The count is read only here, so a row never refreshes by itself; MallView builds new
		// rows when it needs newer counts.
		this.mallCount = MallItemManager.getInstance().getMallCount(mallItem);
	}
	
	public void init(DownloadListener listener, Hashtable images, int width) {
		try {

			ui = new UI(GameMIDlet.getUiPath() + "mall_grid.bin", images,
					PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The template text must contain the ${num} placeholder; it is replaced with
			// mallCount, so a count of 5 puts "5" in its place.
			Properties prop = Properties.create(GameMIDlet.getLanguagePath().concat("ui-mall.properties"), "utf-8");
			numFormat = prop.getProperties("可兑换数量");
			num = TextUtil.replace(numFormat, "${num}", String.valueOf(mallCount));
			if (isEquip) {
				if (equipType != null) {
					if (equipType.getIcon() != null) {
						String[] str = equipType.getIcon().getImageList();
						// Only images that come back non-null are stored. Each is keyed by the
						// bare name from the icon's image list, which is the table icon.paint is
						// given later.
						for (int i = 0; i < str.length; i++) {
							Image image = Load.getInstance().getImage(
									GameMIDlet.getPngPath() + str[i], listener);
							if (image != null) {
								images.put(str[i], image);

							}
						}
					}
					// Taken even when getIcon() returned null; comModel then simply paints no
					// icon.
					icon = equipType.getIcon();
				} 
	
			} else {
				if (itemType != null) {
					if (itemType.getIcon() != null) {
						String[] str = itemType.getIcon().getImageList();
						for (int i = 0; i < str.length; i++) {
							Image image = Load.getInstance().getImage(
									GameMIDlet.getPngPath() + str[i], listener);
							if (image != null) {
								images.put(str[i], image);

							}
						}
					}
					icon = itemType.getIcon();
				} 
	
			}
			// Kept only after the table has been filled; comModel reads this field.
			this.images = images;
			grid =ui.getComponent(LABEL_GRID);
			grid.setAllWidth(width);
			
			// One model serves both text labels and picks its text by label. An unknown label, or
			// a type that failed to resolve, yields an empty string.
			TextModel conModel = new TextModel() {
				
				@Override
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						if (isEquip) {
							if (equipType != null) {
								return equipType.getBean().getName();
							}
						} else {
							if (itemType != null) {
								return itemType.getName();
							}
						}
					}else if(com.getLabel().equals(LABEL_TEXT_NUM))
						return num;
					return "";
				}				
			};
						
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(conModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(conModel);
			
			((ClipComponent)ui.getComponent(LABEL_ICON)).setModel(comModel);
		} catch (IOException e) {
			// The error is only printed. Components assigned before the failure stay in place, and
			// any later ones are left unset.
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Subtracting the grid's own layout position makes its top-left corner land at (x, y) given by
	 * the grid cell being painted.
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
