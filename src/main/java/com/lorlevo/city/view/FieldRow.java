/*
 * Draws one row of a fief listing from the field_row.bin layout. init loads the layout and binds
 * text and icon models that read this object's fields, and each paint call first stores the given
 * icon and strings in those fields and then paints the row. The models therefore always show the
 * values of the latest paint call. The owner-level text is bound only on small devices.
 */
package com.lorlevo.city.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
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

public class FieldRow {

	private UI ui;
	private Component rowComponent;
	private Component cover;
	private Animation icon;

	private String fieldName;
	private String playerName;
	private String level;
	private String playerLevel;

	private String LABEL_TEXT_FIELD_NAME = "封地名称";
	private String LABEL_TEXT_OWNER_NAME = "玩家名称";
	private String LABEL_TEXT_OWNER_LEVEL = "玩家等级";
	private String LABEL_CLIP_ICON = "图标";

	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * Must run before paint or getHeight, which use rowComponent and cover; after an IOException
	 * both stay null.
	 */
	public void init(Hashtable resource, int width) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "field_row.bin", resource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resource);

			TextModel model = new TextModel() {
				public String getText(TextComponent text) {
					// Labels not handled here get null, and the owner level is supplied only on
					// small devices.
					if (text.getLabel().equals(LABEL_TEXT_FIELD_NAME))
						return fieldName;
					else if (text.getLabel().equals(LABEL_TEXT_OWNER_NAME))
						return playerName;
					else if (GameMIDlet.isMinMachineType && text.getLabel().equals(LABEL_TEXT_OWNER_LEVEL))
						return playerLevel;
					else
						return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_FIELD_NAME)).setModel(model);
			((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_NAME)).setModel(model);
			if (GameMIDlet.isMinMachineType)
				((TextComponent) ui.getComponent(LABEL_TEXT_OWNER_LEVEL)).setModel(model);

			ComponentModel componentModel = new ComponentModel() {
				public void paintOnComponent(Component component, boolean loseFocused, Graphics g, int x, int y, int width, int height) {
					if (icon != null)
						icon.paint(g, (width - icon.getWidth(0)) / 2 + x, (height - icon.getHeight(0)) / 2 + y, 0);
				}
			};
			((ClipComponent) ui.getComponent(LABEL_CLIP_ICON)).setModel(componentModel);

			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Makes the row as wide as the cell or list width the caller passes.
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, Animation i, String name, String level, String ownerName, int ownerLevel, boolean selected) {
		// Turns the numeric level into text through HeroInfo; the other overload keeps whatever
		// playerLevel was last set here.
		playerLevel = HeroInfo.getInstance().getLevel(ownerLevel);
		paint(g, x, y, i, name, level, ownerName, selected);
	}

	public void paint(Graphics g, int x, int y, Animation i, String name, String level, String ownerName, boolean selected) {
		icon = i;
		fieldName = name;
		this.level = level;
		playerName = ownerName;
		// The cover's focus state marks the row as selected.
		if (selected)
			cover.getFocused();
		else
			cover.loseFocused();
		// Subtracts the component's own layout offset so that its top-left corner lands at (x, y).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
}
