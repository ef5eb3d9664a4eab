/*
 * Reusable painter for one item cell. init loads the grid UI once and binds its name, count and
 * type text fields and its icon button to models inside this object. Each paint call stores the
 * icon, name, type and count in fields, which those models read while the grid paints. One
 * instance can therefore draw many cells one after another. init must run before paint or
 * setWidth, because both use the components it looks up.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ItemGridUtil {
	private String LABEL_GRID = "格";
	private String LABEL_ICON = "图标";
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_NUM = "数量";
	private String LABEL_TEXT_TYPE = "类型";

	/**
	 * Root component of the loaded grid UI. paint and setWidth act on it.
	 */
	private Component gridCom;
	/** 图标 */
	private Animation icon;
	private Component iconCom;
	private Hashtable images;

	/** 名称 */
	private String name;
	/** 数量 */
	private int num;
	/** 格子类型 */
	private String type;
	/**
	 * Serves all three text fields from the values of the current paint call. The name label gets
	 * name, the count label gets num as a string, and any other label gets type.
	 */
	private TextModel textModel = new TextModel() {
		public String getText(TextComponent com) {
			if (com.getLabel().equals(LABEL_TEXT_NAME)) {
				return name;
			} else if (com.getLabel().equals(LABEL_TEXT_NUM)) {
				return String.valueOf(num);
			} else {
				return type;
			}
		}
	};

	public ItemGridUtil() {
		super();
	}

	/**
	 * 格子初始化
	 * 
	 * @param images
	 */
	public void init(Hashtable images) throws IOException {
		this.images = images;
		// The UI is built from the configured UI path and the shared pixel font buffer, then its
		// resources are loaded into the given image table.
		UI ui = new UI(GameMIDlet.getUiPath() + "item_grid.bin", images,
				PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		gridCom = ui.getComponent(LABEL_GRID);
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
		((TextComponent) ui.getComponent(LABEL_TEXT_TYPE)).setModel(textModel);
		((ButtonComponent) ui.getComponent(LABEL_ICON)).setModel(comModel);
		iconCom = ui.getComponent(LABEL_ICON);
	}

	/**
	 * This is a field initializer, so it is set when the object is built, before init passes it to
	 * the icon button.
	 */
	private ButtonModel comModel = new ButtonModel() {
		/**
		 * 绘制按钮上的文字
		 * 
		 * @param com
		 * @return
		 */
		public String getButtonText(ButtonComponent com) {
			return null;
		}

		/**
		 * 在按钮上绘制动画
		 * 
		 * @param g
		 * @param x
		 * @param y
		 * @param width
		 * @param height
		 */
		public void paintOnComponent(Component dest, boolean focus, Graphics g,
				int x, int y, int width, int height) {
			// A null icon draws nothing. Otherwise the first frame is centered in the button and
			// its own left and top offsets are removed. For width 40, frame width 20 and left
			// offset 2, it is drawn at x + 8.
			if (icon != null) {
				icon.paint(g, x + (width - icon.getAniWidth(0)) / 2
						- icon.getAniLeft(0), y
						+ (height - icon.getAniHeight(0)) / 2
						- icon.getAniTop(0), 0, images);
			}
		}

	};

	/** 
	 * 物品格展示
	 * @param g
	 * @param x
	 * @param y
	 * @param anim 物品图标
	 * @param name 物品名称
	 * @param type 物品类型
	 * @param num 物品数量
	 * @param focus 是否获得焦点
	 */
	public void paint(Graphics g, int x, int y, Animation anim, String name,
			String type, int num, boolean focus) {
		// These fields must be set before the grid paints, because the text and button models read
		// them during that paint.
		this.icon = anim;
		this.name = name;
		this.type = type;
		this.num = num;
		// Focus is set on the icon component for every cell, so the state from the last cell never
		// carries over.
		if (focus) {
			iconCom.getFocused();
		} else {
			iconCom.loseFocused();
		}
		// The component's own position is subtracted, so its top-left lands at (x, y). With
		// gridCom at x 5 and x = 100, it paints with origin 95, and 95 + 5 = 100.
		gridCom.paint(g, x - gridCom.getX(), y - gridCom.getY());
	}

	public void setWidth(int width) {
		// Resizes the whole grid layout. It is used when cells must match a container width.
		gridCom.setAllWidth(width);
	}

}
