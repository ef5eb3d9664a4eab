/*
 * Builds one list row that shows a hero's name, growth, power, intellect and management from a
 * HeroBean, using the layout file hero_properties_row.bin. The constructor only stores the bean
 * and the recruit flag. init must run before paint: it loads the layout, attaches one shared
 * TextModel to the text components, sets the row width and picks which recruit clip is shown. On
 * small machines the troop has its own text component; otherwise the name text comes from
 * getNameWithJob, which gets both the name and the troop id.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroPropertiesRowView extends HeroBeanView{
	private Component rowComponent;
	private UI ui;
	private String name;
	private String troop;
	/**
	 * Component labels in the loaded layout; both the component lookups and the text model's
	 * branches match on these exact strings.
	 */
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_TROOP = "兵种";
	private String LABEL_TEXT_GROW = "成长";
	private String LABEL_TEXT_POWER = "武力";
	private String LABEL_TEXT_INTELLECT = "智力";
	private String LABEL_TEXT_MANAGE = "统筹";
	private String LABEL_COM = "格";
	private String LABEL_CLIP_BEST = "最好招募";
	private String LABEL_CLIP_NORMAL = "普通招募";
	
	/**
	 * Decides whether the best-recruit clip or the normal-recruit clip is visible.
	 */
	private boolean best;
	
	public HeroPropertiesRowView(boolean b,HeroBean heroBean){
		this.best = b;
		this.heroBean = heroBean;
	}
	
	public void init(Hashtable group,int width,DownloadListener down) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"hero_properties_row.bin", group,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, group);
			
			super.setBean(heroBean, ui, group, down);
			
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);

			// On other machines troop stays null, and the troop component is given no model.
			if(GameMIDlet.isMinMachineType){
				name = heroBean.getName();
				troop = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			}else {
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(), heroBean.getJobTroop()); 
			}

			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					// One shared model serves every text component, so the component's label
					// decides which value is returned.
					if(com.getLabel().equals(LABEL_TEXT_GROW))
						return String.valueOf(heroBean.getGrowth());
					else if(com.getLabel().equals(LABEL_TEXT_INTELLECT))
						return String.valueOf(HeroUtil.getIntelli(heroBean,true));
					else if(com.getLabel().equals(LABEL_TEXT_MANAGE))
						return String.valueOf(HeroUtil.getManage(heroBean,true));
					else if(com.getLabel().equals(LABEL_TEXT_POWER))
						return String.valueOf(HeroUtil.getPower(heroBean,true));
					else if(com.getLabel().equals(LABEL_TEXT_NAME))
						return name;
					else if(com.getLabel().equals(LABEL_TEXT_TROOP))
						return troop;
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_INTELLECT)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			
			if(GameMIDlet.isMinMachineType){
				((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
			}
			
			ui.getComponent(LABEL_CLIP_BEST).setVisiable(best);
			ui.getComponent(LABEL_CLIP_NORMAL).setVisiable(!best);
			
		} catch (IOException e) {
			// If loading fails, the error is only printed, and the fields assigned after the
			// failing step stay unset.
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean focus) {
		if(focus)
			rowComponent.getFocused();
		else
			rowComponent.loseFocused();
		// Passes the target point minus the row's layout position, to make up for the offset the
		// layout gives it: a target of (20,50) with the row at (4,10) passes (16,40).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
}
