/*
 * Renders one list row for a hero: name, job, growth and loyalty, using the "hero_capture_row.bin"
 * layout. init builds the UI, fixes the row width and binds one anonymous text model to every
 * label. Five name labels are hidden, then setVisible shows the one matching the hero's quality.
 * paint moves the focus cover to match the row's focus state and draws the row at the given spot.
 * getHeight and paint need init to have run first.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroLoyaltyRowView extends HeroBeanView{
	
	private Component rowComponent ; 
	
	private Component cover;
	
	private String name ;
	
	private String job;
	
	private UI ui ;
	
	/**
	 * One of five name labels; this plain one serves quality 1 and any unknown quality.
	 */
	private String LABEL_TEXT_NAME = "名称";
	
	private final String LABEL_TEXT_HERO_GREEN = "名称_绿";
	
	private final String LABEL_TEXT_HERO_BLUE = "名称_蓝";
	
	private final String LABEL_TEXT_HERO_PURPLE = "名称_紫";
	
	private final String LABEL_TEXT_HERO_GOLD = "名称_金";
	
	private String LABEL_TEXT_JOB = "职业";
	
	private String LABEL_TEXT_GROW = "成长";
	
	private String LABEL_TEXT_LOYALTY = "忠诚";
	
	
	private String LABEL_COM = "行";
	
	private String LABEL_COM_COVER = "面";
	
	public HeroLoyaltyRowView(HeroBean bean){
		heroBean = bean ;
	}

	public void init(Hashtable param, int width, DownloadListener listener) {
		try {
			// The layout path is the UI folder plus the file name, and it loads with the shared
			// pixel-font buffer.
			ui = new UI(new StringBuffer(String.valueOf(GameMIDlet.getUiPath())).append("hero_capture_row.bin").toString(),param,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, param);
			setBean(heroBean,ui,param,listener);
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the width the list supplies.
			rowComponent.setAllWidth(width);
			// Small screens show the name and job separately; otherwise the job is merged into the
			// name text.
			if(GameMIDlet.isMinMachineType){
				name = heroBean.getName();
				job = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			}else{
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(),heroBean.getJobTroop());
			}
			// Growth and loyalty are read from heroBean on each call, so updateBean changes them.
			// Name and job stay as they were cached above.
			TextModel model = new TextModel(){
				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_GROW)){
						return String.valueOf(HeroLoyaltyRowView.this.heroBean.getGrowth());
					}else if(component.getLabel().equals(LABEL_TEXT_LOYALTY)){
						return String.valueOf(HeroLoyaltyRowView.this.heroBean.getLoyalty());
					}else if(component.getLabel().equals(LABEL_TEXT_NAME) || component.getLabel().equals(LABEL_TEXT_HERO_GREEN) || component.getLabel().equals(LABEL_TEXT_HERO_BLUE) || component.getLabel().equals(LABEL_TEXT_HERO_PURPLE) || component.getLabel().equals(LABEL_TEXT_HERO_GOLD) ){
						return name; 
					}else if(component.getLabel().equals(LABEL_TEXT_JOB) ){
						return job ;
					}
					return null ;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);
			// The job label gets a model only on small machines, the only case where job is set.
			if(GameMIDlet.isMinMachineType){
				((TextComponent)ui.getComponent(LABEL_TEXT_JOB)).setModel(model);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after the labels are hidden, so the label picked by quality is the one left
		// visible.
		setVisible();
	}
	
	private void setVisible(){
		// Quality maps to a name color: 2 green, 3 blue, 4 purple, 5 and 6 gold, with 1 and
		// everything else on the plain label.
		switch(heroBean.getQuality()){
			case 1:{
				((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(true);
			}
			break;
			case 2:{
				((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(true);
			}
			break;
			case 3:{
				((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(true);
			}
			break;
			case 4:{
				((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(true);
			}
			break;
			case 5:{
				((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			}
			break;
			case 6:{
				((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			}
			break;
			default:{
				((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(true);
			}
		}
	}
	
	/**
	 * Only valid after init has assigned rowComponent.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void paint(Graphics g, int x, int y, boolean focused) {
		if (focused) {
			// The cover component's focus state shows the row highlight.
			cover.getFocused();
		} else {
			cover.loseFocused();
			
		}

		// Subtracting the row's own offset in the layout puts its top-left corner at (x, y).
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

	/**
	 * Only the live fields (growth and loyalty) follow the new bean; the cached name, job and
	 * quality-based label stay.
	 */
	public void updateBean(HeroBean bean) {
		this.heroBean = bean ;
	}

	
}
