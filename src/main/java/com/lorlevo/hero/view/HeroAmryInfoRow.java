/*
 * Builds and paints one grid cell that describes a player troop. init loads the row layout, caches
 * the troop type's name, points both text fields at a shared model and queues the type icon. paint
 * then draws the row at a given spot, with its cover highlighted when the row is selected. init
 * must run before paint, because paint uses the components that init looks up.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerTroop;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroAmryInfoRow {

	
	private final String LABEL_TEXT_TROOP="兵种";
	private final String LABEL_TEXT_NUM="数量";
	private final String LABEL_COM="行";
	private final String LABEL_COM_COVER="面";
	private Component rowComponent;
	private Component cover;
	private PlayerTroop bean;
	private UI ui;
	private String troop;
	
	
	/**
	 * Only stores the troop; nothing is loaded until init runs.
	 */
	public HeroAmryInfoRow(PlayerTroop bean) {
		this.bean = bean;
	}
	
	public void init(DownloadListener listener,Hashtable images,int width) {
		try {
			 ui = new UI(GameMIDlet.getUiPath()+"hero_idle_row.bin",
					images,PixelFontUtil.getBuffer());

			LoadUtil.LoadUIResources(ui,images);
			
			TroopType type = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId());
			troop = type.getName();
			
			// One model serves both fields by branching on the label. The count is read from bean
			// on every call, so setBean changes it, while the troop name stays as cached above.
			TextModel model = new TextModel() {
				public String getText(TextComponent arg0) {
					if(arg0.getLabel().equals(LABEL_TEXT_NUM)) {
						return String.valueOf(bean.getCount());
					}else if(arg0.getLabel().equals(LABEL_TEXT_TROOP)) {
						return troop;
					}
					return null;
				}
				
			};
			IconUtil.setToPaint(images, ui, type.getIcon(), listener);
			
			TextComponent com = (TextComponent) ui.getComponent(LABEL_TEXT_NUM);
			com.setModel(model);
			com = (TextComponent) ui.getComponent(LABEL_TEXT_TROOP);
			com.setModel(model);

			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics graphics, int x, int y, boolean isSelect) {
	
		if(isSelect) {
			cover.getFocused();
		}else {
			cover.loseFocused();
		}
		// Subtracting the component's own offset places its top-left corner at x,y.
		rowComponent.paint(graphics, x-rowComponent.getX(), y-rowComponent.getY());
	}

	public void setBean(PlayerTroop bean) {
		this.bean = bean;
	}
}
