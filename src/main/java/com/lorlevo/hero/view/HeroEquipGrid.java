/*
 * Builds and paints the small row used as one equipment slot. init loads a row layout, points its
 * icon at the item type's icon and binds name and "+level" text through a text model. paint draws
 * only the icon component, centred in the rectangle it is given. The grid keeps the item bean it
 * was built from, which the adorn view reads back to match events and to pass on to the replace
 * view.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.PlayerEquipBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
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

public class HeroEquipGrid {
	
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_TEXT_NORMAL = "普通装备" ;
	private final String LABEL_TEXT_LEVEL = "等级" ;
	
	private String name ;
	private String level ;
	private String qualityName ;
	private String qualitytext ;
	private PlayerEquipBean bean ;
	
	public HeroEquipGrid(PlayerEquipBean bean){
		this.bean = bean ;
	}
	
	public PlayerEquipBean getBean(){
		return bean ;
	}
	
	private Component iconComponent ;
	
	/**
	 * Must run before paint, since paint uses the icon component looked up here; the listener is
	 * handed to IconUtil for the icon image.
	 */
	public void init(Hashtable images, DownloadListener listener){
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "hero_gear_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			EquipType et = EquipManager.getInstance().getType(bean.getEquipId());

			IconUtil.setToPaint(images , ui, et.getIcon(), listener);
			
			name = et.getBean().getName();
			level = "+" + String.valueOf(bean.getLevel()) ;
			
			if (bean != null){
				level = "+" + bean.getLevel() ;
			}else{
				level = "" ;
			}
			
			TextModel tm = new TextModel(){

				// Returns the name for the normal label, the level text for the level label, and
				// null for any other label.
				public String getText(TextComponent com) {
					return com.getLabel().equals(LABEL_TEXT_NORMAL) ? name
							: com.getLabel().equals(LABEL_TEXT_LEVEL)? level : null;
				}
				
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(tm) ;
			((TextComponent)ui.getComponent(LABEL_TEXT_NORMAL)).setModel(tm) ;
			((TextComponent)ui.getComponent(LABEL_TEXT_NORMAL)).setVisiable(true) ;
			
			iconComponent = ui.getComponent(LABEL_CLIP_ICON);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public void paint(Graphics g, int x, int y, int width, int height, boolean focused){
		
		if (focused){
			iconComponent.getFocused();
		}else{
			iconComponent.loseFocused() ;
		}

		// Example: with x 10, width 40, icon at x 5 and icon width 20, the x passed is 10 - 5 + 10
		// = 15; y is worked out the same way.
		iconComponent.paint(g, x - iconComponent.getX() + (width - iconComponent.getWidth())/2, y - iconComponent.getY() + (height - iconComponent.getHeight())/2);
		
	}
	
	/**
	 * Updates only the bean and level text; the name and icon stay those of the item init was run
	 * with.
	 */
	public void setBean(PlayerEquipBean bean){
		this.bean = bean ;
		level = "+" + bean.getLevel() ;
	}

}
