/*
 * Draws an info panel for a map field: an icon centred at the bottom of a clip slot, a name text
 * and a fight marker. The two paintInfo calls store the icon and name in fields that the text and
 * clip models read back while the root is painted. Those fields must therefore be set before
 * painting, and init must run first to build the UI.
 */
package com.lorlevo.map.view;

import com.lorlevo.GameMIDlet;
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
import javax.microedition.lcdui.game.Sprite;

public class FieldInfoView {
	private final String LABEL_CLIP_FIGHT = "战斗";
	private final String LABEL_CLIP_RESOURCES = "图标";
	private final String LABEL_TEXT_NAME = "名字";
	
	private UI ui;
	private String name;
	private Animation icon;
	/**
	 * Transform passed to every icon measure and paint call. Nothing here changes it from no
	 * transform.
	 */
	private int trans = Sprite.TRANS_NONE;
	
	public void init(Hashtable pool){
		try{
			ui = new UI(GameMIDlet.getUiPath() + "map_field_info.bin", pool, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, pool);
			
			TextModel nameModel = new TextModel() {
				public String getText(TextComponent text) {
					if(LABEL_TEXT_NAME.equals(text.getLabel())){
						return name;
					}
					return null;
				}
			};
			
			ComponentModel iconModel = new ComponentModel() {
				public void paintOnComponent(Component component, boolean parentInFocus, Graphics g, int x, int y, int width, int height) {
					if(null != icon){
						// The icon is centred across the slot and its bottom sits on the slot's
						// bottom edge. For example, a 40-wide slot holding a 24-wide icon draws it
						// at x + 8.
						icon.paint(g, x + (width - icon.getAniWidth(trans)) /2, y + height - icon.getAniHeight(trans), trans);
					}
				}
			};
			
			((ClipComponent)ui.getComponent(LABEL_CLIP_RESOURCES)).setModel(iconModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(nameModel);
			
		} catch (IOException e) {
			// On a load failure only the stack trace is printed, and the models are not attached.
			e.printStackTrace();
		}
	}
	
	/**
	 * Icon-only variant: it hides both the fight marker and the name, and leaves the stored name
	 * unchanged.
	 */
	public void paintInfo(Graphics g, int x, int y, Animation icon){
		this.icon = icon;
		ui.getComponent(LABEL_CLIP_FIGHT).setVisiable(false);
		ui.getComponent(LABEL_TEXT_NAME).setVisiable(false);
		ui.getRoot().paint(g, x, y);
	}

	public void paintInfo(Graphics g, int x, int y, String name, Animation icon, boolean isHostile) {
		this.icon = icon;
		this.name = name;
		ui.getComponent(LABEL_CLIP_FIGHT).setVisiable(isHostile);
		ui.getComponent(LABEL_TEXT_NAME).setVisiable(true);
		ui.getRoot().paint(g, x, y);
	}
}
