/*
 * Builds and paints one row of the hero ranking list from a RankHeroBean. The constructor only
 * stores the bean. init loads the row layout, passes the UI and rank to the parent class, caches
 * the job name and stretches the root component to the given width. It then binds every text
 * component to one shared TextModel that answers by component label, hides all five colored name
 * labels and shows one of them by quality. getHeight and paint both read rootComponent, so they
 * need init to have completed first.
 */
package com.lorlevo.rank.view;

import com.common.valueObject.RankHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroRankRow extends RankIconUtil {
	/**
	 * Assigned in init from the layout's row component; null until init succeeds.
	 */
	private Component rootComponent;
	/**
	 * Job name resolved once in init from the bean's job troop id; the text model returns it for
	 * the profession label.
	 */
	private String heroJob;
	private UI ui;
	/**
	 * Labels are passed to ui.getComponent and compared with component.getLabel() in the text
	 * model, so each must name a component in the loaded layout.
	 */
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_HERO_WHITE = "武将_白";
	private final String LABEL_TEXT_HERO_GREEN = "武将_绿";
	private final String LABEL_TEXT_HERO_BLUE = "武将_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "武将_紫";
	private final String LABEL_TEXT_HERO_GOLD = "武将_金";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_OWNER = "君主名";
	private final String LABEL_TEXT_PROFESSION = "职业";
	private final String LABEL_TEXT_GROWTH = "成长";
	private final String LABEL_TEXT_MANAGE = "统帅";
	private final String LABEL_TEXT_POWER = "武力";
	private final String LABEL_TEXT_INTELLI = "智力";
	private RankHeroBean heroBean;

	public HeroRankRow(RankHeroBean heroBean) {
		this.heroBean = heroBean;
	}
	
	/**
	 * Maps quality to a colored name label, e.g. quality 3 shows the blue label. Qualities 5 and 6
	 * both show gold, and any other value, such as 0 or 7, falls back to white. It only turns one
	 * label on, so it relies on init having hidden all five first.
	 */
	private void setVisible(){
		switch (heroBean.getQuality()) {
		case 1:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(true);
			break;
		case 2:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(true);
			break;
		case 3:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(true);
			break;
		case 4:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(true);
			break;
		case 5:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		case 6:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(true);
			break;
		default :
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(true);
			break;
		}
	}
	
	/**
	 * Reads rootComponent, so calling this before init leaves a null reference.
	 */
	public int getHeight(){
		return rootComponent.getHeight();
	}

	public void init(Hashtable heroResource,int width){
		try {
			// Layout file path is the game's UI path plus hero_rank_row.bin; the resource table
			// and pixel font buffer go to the same UI.
			ui = new UI(GameMIDlet.getUiPath() + "hero_rank_row" + ".bin", heroResource, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, heroResource);
			super.init(ui,heroBean.getRank());
			heroJob = HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			rootComponent = ui.getComponent(LABEL_COM);
			// Row spans the width the caller passes in, usually the list's content width.
			rootComponent.setAllWidth(width);
			// One model serves every text component and picks the value by label; a label it does
			// not know yields an empty string.
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component){
					String text = "";
					if (LABEL_TEXT_RANK.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getRank());
					} else if (LABEL_TEXT_HERO_WHITE.equals(component.getLabel())
							|| LABEL_TEXT_HERO_GREEN.equals(component.getLabel())
							|| LABEL_TEXT_HERO_BLUE.equals(component.getLabel())
							|| LABEL_TEXT_HERO_PURPLE.equals(component.getLabel())
							|| LABEL_TEXT_HERO_GOLD.equals(component.getLabel())) {
						// All five colored labels show the hero name, so the visible one decides
						// the color of the name.
						text = heroBean.getHeroName();
					} else if (LABEL_TEXT_LEVEL.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getHeroLv());
					} else if (LABEL_TEXT_OWNER.equals(component.getLabel())) {
						text = heroBean.getPlayerName();
					} else if (LABEL_TEXT_PROFESSION.equals(component.getLabel())) {
						text = heroJob;
					} else if (LABEL_TEXT_GROWTH.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getGrowth());
					} else if (LABEL_TEXT_MANAGE.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getManage());
					} else if (LABEL_TEXT_POWER.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getPower());
					} else if (LABEL_TEXT_INTELLI.equals(component.getLabel())) {
						text = String.valueOf(heroBean.getIntelli());
					}
					return text;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_WHITE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);
			// Must run after all five colored labels have been hidden above, otherwise more than
			// one could stay visible.
			setVisible();
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_OWNER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PROFESSION)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_GROWTH)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_INTELLI)).setModel(textModel);
		} catch (IOException e) {
			// Only the stack trace is printed. Fields that were to be set after the failing step
			// stay null.
			e.printStackTrace();
		}
	}
	
	/**
	 * Focus is set again on every paint, so a row loses focus as soon as the list passes false for
	 * it.
	 */
	public void paint(Graphics g,int offsetX,int offsetY,boolean isChoose){
		if(isChoose){
			rootComponent.getFocused();
		}else
			rootComponent.loseFocused();
		// The component's own position is subtracted from the offsets, e.g. offsetX 20 with getX 5
		// passes 15.
		rootComponent.paint(g, offsetX-rootComponent.getX(), offsetY-rootComponent.getY());
	}
}
