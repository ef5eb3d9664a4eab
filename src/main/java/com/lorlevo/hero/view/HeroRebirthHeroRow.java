/*
 * Builds one row of the list of heroes needed for rebirth, showing name, job, growth and loyalty
 * from a HeroBean, using the layout file rebirth_need_hero_row.bin. init must run before
 * getHeight, paint, isSelected or setSelected, because it assigns the components they use.
 * Selection is stored as the visibility of a tick clip: init clears it and setSelected toggles it.
 * Focus highlighting is applied to a cover component, while paint draws the whole row.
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

/**
 * 转生所需将领列表条目
 */
public class HeroRebirthHeroRow extends HeroBeanView{
	private Component rowComponent;
	private Component cover;
	private UI ui;
	private String name;
	private String job;
	
	private String LABEL_TEXT_NAME = "名称";
	private String LABEL_TEXT_JOB = "职业";
	private String LABEL_TEXT_GROW = "成长";
	private String LABEL_TEXT_LOYALTY = "忠诚";
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";
	/**
	 * Tick clip whose visibility is this row's selection state.
	 */
	private Component tickCom;
	private final String LABEL_CLIP_TICK = "勾";
	
	public HeroRebirthHeroRow(HeroBean heroBean){
		this.heroBean = heroBean;
	}
	
	public HeroBean getBean(){
		return heroBean;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	public void init(Hashtable group,int width, DownloadListener down) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"rebirth_need_hero_row.bin", group,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, group);
			
			super.setBean(heroBean, ui, group, down);
			
			tickCom = ui.getComponent(LABEL_CLIP_TICK);
			tickCom.setVisiable(false);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			if(GameMIDlet.isMinMachineType){
				name = heroBean.getName();
				job = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			}else {
				name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(), heroBean.getJobTroop());
			}
			
			// The model reads the heroBean field on every call, so after updateBean the growth and
			// loyalty show the new bean, while name and job keep the strings computed in init.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_GROW))
						return String.valueOf(heroBean.getGrowth());
					else if(com.getLabel().equals(LABEL_TEXT_LOYALTY))
						return String.valueOf(heroBean.getLoyalty());
					else if(com.getLabel().equals(LABEL_TEXT_JOB))
						return job;
					else if(com.getLabel().equals(LABEL_TEXT_NAME))
						return name;
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_GROW)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LOYALTY)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			if(GameMIDlet.isMinMachineType){
				((TextComponent)ui.getComponent(LABEL_TEXT_JOB)).setModel(textModel);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isSelected(){
		return tickCom.isVisiable();
	}
	
	public void paint(Graphics g, int x, int y, boolean focus) {
		if(focus)
			cover.getFocused();
		else
			cover.loseFocused();
		// Passes the target point minus the row's layout position: a target of (30,60) with the
		// row at (0,8) passes (30,52).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	
	public void setSelected(boolean b){
		tickCom.setVisiable(b);
	}
	
	/**
	 * Does not re-run init, so the layout and the cached name and job strings stay as they were.
	 */
	public void updateBean(HeroBean heroBean){
		this.heroBean = heroBean;
	}
}
