/*
 * Builds one row of a speed-up list for a single stored item from its own UI layout and draws it
 * at a position the caller gives. The constructor copies name, description, icon, count and the
 * shop gold price from the item; init then loads the layout, binds the text and description models
 * and fills the price and count tips. init must run before paint, size or pointer calls, since all
 * of them go through the loaded root component. Exactly one of the use and buy buttons is visible,
 * depending on whether the count is above zero, and either one hands the item to the model's use
 * when press and release land on it.
 */
package com.lorlevo.item.view;

import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SpeedupRow {
	private static final String LABEL_BUTTON_BUY_ITEM = "购买使用";
	private static final String LABEL_BUTTON_USE_ITEM = "使用道具";
	private static final String LABEL_COM = "行";
	private static final String LABEL_COM_COVER = "面";
	private static final String LABEL_FIELD_DES = "道具介绍";
	private static final String LABEL_TEXT_ITEM_NUM = "道具数量";
	private static final String LABEL_TEXT_NAME = "道具名称";
	private static final String LABEL_TEXT_NO_NUM = "无道具";
	private static final String LABEL_TEXT_PRICE = "价格";
	/**
	 * Root component of the row layout; size, painting and hit tests all go through it.
	 */
	private Component com;
	/**
	 * Takes focus while the pointer is down anywhere on the row and loses it on release.
	 */
	private Component cover;
	private String des;
	private Animation icon;
	private StorageItem item;
	private SpeedupRowModel model;
	private String name;
	private int num;
	private String numTip;
	/**
	 * Object under the pointer at press time, compared with the one under it at release.
	 */
	private Object obj;
	private int price;
	private String priceTip;
	private Properties properties;
	private UI ui;

	public SpeedupRow(SpeedupRowModel model, StorageItem item) {
		this.model = model;
		this.item = item;
		name = item.getType().getName();
		des = item.getType().getDes();
		// Price is the gold cost of the shop entry with the same item id.
		price = ItemShop.getInstance().getShopItem(item.getItem().getItemId())
				.getGold();
		num = item.getItem().getCount();
		icon = item.getType().getIcon();
	}

	public int getHeight() {
		return com.getHeight();
	}

	public int getWidth() {
		return com.getWidth();
	}

	public void init(Hashtable zipResource, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "speedup_row.bin",
					zipResource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, zipResource);
			com = ui.getComponent(LABEL_COM);
			cover = ui.getComponent(LABEL_COM_COVER);

			// One model serves all four labels; the count and no-count labels are mutually
			// exclusive: with num 3 the count label shows numTip and the other shows "", with num
			// 0 it is the reverse, and the two buttons below follow the same split.
			TextModel textModel = new TextModel() {
				@Override
				public String getText(TextComponent c) {
					if (c.getLabel().equals(LABEL_TEXT_NAME)) {
						return name;
					} else if (c.getLabel().equals(LABEL_TEXT_PRICE)) {
						return priceTip;
					} else if (c.getLabel().equals(LABEL_TEXT_ITEM_NUM)) {
						if (num > 0) {
							return numTip;
						} else {
							return "";
						}
					} else if (c.getLabel().equals(LABEL_TEXT_NO_NUM)) {
						if (num > 0) {
							return "";
						} else {
							return numTip;
						}
					}
					return "";
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_PRICE))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NUM))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NO_NUM))
					.setModel(textModel);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE_ITEM))
					.setVisiable(num > 0);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY_ITEM))
					.setVisiable(num <= 0);
			TextFieldComponent f = (TextFieldComponent) ui
					.getComponent(LABEL_FIELD_DES);
			TextFieldModel fieldModel = new TextFieldModel() {
				@Override
				public String getContent(TextFieldComponent c) {
					return des;
				}
			};
			f.setModel(fieldModel);
			LoadUtil.loadAnimationResources(icon, zipResource);
			IconUtil.setToPaint(zipResource, ui, icon, listener);

			// The tips are filled after the models are set; the models read these fields when
			// painting, so e.g. price 20 replaces ${price} with "20".
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			priceTip = properties.getProperties("speedup_row.价格");
			priceTip = TextUtil.replace(priceTip, "${price}", String
					.valueOf(price));

			numTip = properties.getProperties("speedup_row.数量");
			numTip = TextUtil.replace(numTip, "${num}", String.valueOf(num));

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y) {
		// Subtracting the component's own offset puts its top-left corner at (x, y).
		com.paint(g, x - com.getX(), y - com.getY());
	}

	public void pointerPressed(int x, int y) {
		// Negating the offset maps touch points into the row's own coordinates.
		obj = com.getTouchOn(-com.getX(), -com.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			ButtonComponent c = (ButtonComponent) obj;
			c.getFocused();
		}
		cover.getFocused();
	}

	public void pointerReleased(int x, int y) {
		Object temp = com.getTouchOn(-com.getX(), -com.getY(), x, y);
		// use fires only when release lands on the same object as the press, so dragging off a
		// button cancels it.
		if (temp == obj) {
			if (obj instanceof ButtonComponent && model != null) {
				if (((ButtonComponent) obj).getLabel().equals(
						LABEL_BUTTON_USE_ITEM)
						|| ((ButtonComponent) obj).getLabel().equals(
								LABEL_BUTTON_BUY_ITEM)) {
					model.use(item);
				}
			}
		}
		// Focus is cleared on every release, whether or not use fired.
		if (obj instanceof ButtonComponent) {
			ButtonComponent c = (ButtonComponent) obj;
			c.loseFocused();
		}
		cover.loseFocused();
	}

	public void setHeight(int height) {
		com.setHeight(height);
	}

	public void setWidth(int widH) {
		com.setAllWidth(widH);
	}
}
