/*
 * Builds and drives one row of the arena opponent list: init loads the row layout, turns an
 * AthleticPlayer into display strings, binds them through one text model and attaches the role
 * icon. The owner then forwards painting and pointer events with row-relative coordinates. A press
 * followed by a release on the same challenge button calls the row model's chanllenge with this
 * row's player. init must run before paint, pointer handling or setEnable, since those use the
 * components it stores.
 */
package com.lorlevo.arena.view;

import com.common.valueObject.AthleticPlayer;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.PixelFontBuffer;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ArenaMainRow {
	private final String LABEL_COM = "行";
	private final String LABEL_CLIP_ICON = "头像";
	private final String LABEL_TEXT_NATION = "国家";
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_GROUP = "军团";
	private final String LABEL_TEXT_RANK = "排行";
	private final String LABEL_BUTTON_CHANLENAGE = "挑战";

	private String name;
	private String level;
	private String group;
	private String nation;
	private String rank;
	private Component rowComponent;
	private Animation icon;
	private AthleticPlayer player;
	private ArenaMainRowModel model;
	private Object obj;
	private ButtonComponent button;

	public ArenaMainRow(AthleticPlayer player, ArenaMainRowModel model) {
		this.player = player;
		this.model = model;
	}

	public void init(int width, int height, Hashtable resources,
			PixelFontBuffer pixelFontBuffer, DownloadListener listener) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "arena_main_row.bin",
					resources, pixelFontBuffer);
			LoadUtil.LoadUIResources(ui, resources);

			name = player.getPlayerName();
			group = player.getLegionName();
			// A player without a legion shows an empty group text instead of null.
			if (group == null) {
				group = "";
			}
			nation = player.getNationName();
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath() + "ui-arena.properties", "UTF-8");
			// The level template has its ${level} placeholder replaced, e.g. level 12 puts 12 in
			// that place.
			String str = properties.getProperties("等级");
			level = TextUtil.replace(str, "${level}", String.valueOf(player
					.getLevel()));
			rank = String.valueOf(player.getRank());
			TextModel textModel = new TextModel() {

				@Override
				public String getText(TextComponent component) {
					String label = component.getLabel();
					if (LABEL_TEXT_NAME.equals(label)) {
						return name;
					} else if (LABEL_TEXT_LEVEL.equals(label)) {
						return level;
					} else if (LABEL_TEXT_NATION.equals(label)) {
						return nation;
					} else if (LABEL_TEXT_GROUP.equals(label)) {
						return group;
					} else if (LABEL_TEXT_RANK.equals(label)) {
						return rank;
					}
					// Labels outside the five handled here get null.
					return null;
				}
			};

			rowComponent = ui.getComponent(LABEL_COM);
			// The row is sized to the width and height the caller passes.
			rowComponent.setAllWidth(width);
			rowComponent.setAllHeight(height);
			
			button = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANLENAGE);

			((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_NATION))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_GROUP))
					.setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_RANK))
					.setModel(textModel);

			icon = RoleIconUtil.getInstance().getIcon(player.getIcon(),
					resources);
			// The icon's resources are loaded before IconUtil.setToPaint places it in the icon
			// clip, with the download listener passed through.
			LoadUtil.loadAnimationResources(icon, resources);

			IconUtil.setToPaint(resources, ui, LABEL_CLIP_ICON, icon, listener);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics gra, int cx, int cy) {
		// Subtracting the row's own position makes its top-left corner land at (cx, cy).
		rowComponent.paint(gra, cx - rowComponent.getX(), cy
				- rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// The negated row position shifts the hit test into the same row-relative coordinates that
		// paint uses.
		Object com = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent
				.getY(), x, y);
		// Remembered so pointerReleased can require the release to hit the same component.
		obj = com;
		if(com instanceof ButtonComponent) {
			((ButtonComponent)com).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object com = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent
				.getY(), x, y);
		// A challenge fires only when press and release hit the same component and it is the
		// challenge button; sliding off the button cancels it.
		if (obj != null && obj.equals(com)) {
			if (obj instanceof ButtonComponent) {
				ButtonComponent buttonCom = (ButtonComponent) com;
				if (LABEL_BUTTON_CHANLENAGE.equals(buttonCom.getLabel())) {
					model.chanllenge(player);
				}
			}
		} 
		// Either way, a button that gained focus on press loses it on release.
		if(obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
	}
	public void setEnable(boolean enable) {
		button.setEnable(enable);
	}
}
