/*
 * One hero row for the position adjust lists, built from a layout file and a hero bean. init must
 * run before getHeight or paint give real results: it loads the layout, fills the texts through
 * one shared text model, and shows the one name label that matches the hero's quality. paint then
 * draws the row's root component at the position the list passes in.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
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

public class HeroAdjustPositionRow extends HeroBeanView {

	/**
	 * Root component of the row, looked up in init; until then getHeight reports 0.
	 */
	private Component rowComponent;
	private String heroLevel;
	private UI ui;
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_TYPE = "兵种";
	private final String LABEL_TEXT_HERO_GREEN = "将领_绿";
	private final String LABEL_TEXT_HERO_BLUE = "将领_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "将领_紫";
	private final String LABEL_TEXT_HERO_GOLD = "将领_金";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_TROOP = "配兵";
	private final String LABEL_CLIP_ICON = "图标";
	/**
	 * Stays null unless the hero has troops.
	 */
	private String troopInfo = null;
	private HeroBean heroBean;
	public HeroAdjustPositionRow(HeroBean bean) {
		heroBean = bean;
	}

	// Shows the name label matching the hero's quality
	private void setVisible(){
		switch (heroBean.getQuality()) {
			case 1:
				((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setVisiable(true);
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
			default:
				((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setVisiable(true);
				break;
			}
	}
	public int getHeight() {
		return (rowComponent != null) ? rowComponent.getHeight() : 0;
	}

	public void init(final Hashtable images, int width, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()
					+ "hero_position_adjust_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			setBean(heroBean, ui, images, listener);
			
			// With 30 current troops and a maximum of 50, the text is the troop type name followed
			// by " 30/50".
			if (heroBean.getCurrTroop() > 0) {
				String troopName = BarracksTypeManager.getInstance()
						.getTroopType(heroBean.getTroopId()).getName();
				int currTroop = heroBean.getCurrTroop();
				int maxTroop = HeroUtil.getMaxTroop(heroBean);
				troopInfo = troopName + " " + currTroop + "/" + maxTroop;
			}
			heroLevel = HeroInfo.getInstance().getLevel(heroBean.getLevel())+ " " + HeroInfo.getInstance().getJobTroop(heroBean.getJobTroop());
			
			// One model serves every text label and picks its text by label: all five name labels
			// show the hero's name, the level label shows the level and job text, and any other
			// label gets an empty string.
			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					String text = "";
					if(com.getLabel().equals(LABEL_TEXT_TYPE)
							|| com.getLabel().equals(LABEL_TEXT_HERO_BLUE)
							|| com.getLabel().equals(LABEL_TEXT_HERO_GOLD)
							|| com.getLabel().equals(LABEL_TEXT_HERO_GREEN)
							|| com.getLabel().equals(LABEL_TEXT_HERO_PURPLE)){
						text = heroBean.getName();
					}else if(com.getLabel().equals(LABEL_TEXT_LEVEL)){
						text = heroLevel;
					}else if(com.getLabel().equals(LABEL_TEXT_TROOP)){
						text = troopInfo;
					}
					return text;
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_TYPE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
			rowComponent = ui.getComponent(LABEL_COM);
			// The row is stretched to the list's content width passed in by the caller.
			rowComponent.setAllWidth(width);

			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GOLD)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_TYPE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_PURPLE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_BLUE)).setVisiable(false);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setModel(textModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_HERO_GREEN)).setVisiable(false);

			// All five name labels were hidden just above, so after this call only the one chosen
			// by quality is visible.
			setVisible();


		} catch (IOException e) {
			// A load failure is only printed; if it happens before the root component is looked
			// up, getHeight keeps reporting 0.
			e.printStackTrace();
		} 
	}
	
	/**
	 * Focus is set again on every paint because the same row is drawn focused or unfocused as the
	 * list's focus moves.
	 */
	public void paint(Graphics g, int x, int y, boolean focused) {
		if(focused)rowComponent.getFocused();
		else rowComponent.loseFocused();
		// The component's own layout offset is subtracted so that its top-left corner lands at x,
		// y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}

}
