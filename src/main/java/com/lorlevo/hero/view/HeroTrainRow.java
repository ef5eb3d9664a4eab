/*
 * Builds and draws one hero row of the training list from the hero_train_row.bin layout. init must
 * run before getHeight or paint, because it creates the ui, the row and cover components and the
 * cached name. One shared TextModel feeds the level label and the five quality name labels. init
 * hides all five quality labels, and setVisible then shows the one matching the hero's quality.
 * The max-level and training clips are set once, in init. paint switches the cover's focus to show
 * selection, then draws the row.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroTrainRow extends HeroBeanView{
	private Component rowComponent;
	private Component cover;
	private String name;
	private UI ui;
	
	private final String LABEL_TEXT_HERO_WHITE = "武将_白";
	private final String LABEL_TEXT_HERO_GREEN = "武将_绿";
	private final String LABEL_TEXT_HERO_BLUE = "武将_蓝";
	private final String LABEL_TEXT_HERO_PURPLE = "武将_紫";
	private final String LABEL_TEXT_HERO_GOLD = "武将_金";
	private String LABEL_TEXT_LEVEL = "等级";
	private String LABEL_CLIP_MAX = "最高级";
	private String LABEL_CLIP_TRAINING = "训练中";
	
	private String LABEL_COM = "行";
	private String LABEL_COM_COVER = "面";
	
	public HeroTrainRow(HeroBean bean){
		this.heroBean = bean;
	}

	/**
	 * Shows one quality label after init has hidden all five, so exactly one stays visible.
	 * Qualities 5 and 6 both map to gold. Any other value, such as 0 or 7, falls back to white;
	 * for example, quality 4 shows the purple label.
	 */
	private void setVisible() {
		switch(heroBean.getQuality()){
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
		default:
			((TextComponent)ui.getComponent(LABEL_TEXT_HERO_WHITE)).setVisiable(true);
		}
	}

	public int getHeight() {
		return rowComponent.getHeight();
	}

	/**
	 * If loading the layout throws IOException, the trace is printed and the rest of the setup is
	 * skipped, so later calls find these components unset.
	 */
	public void init(Hashtable viewImages, int width,Properties properties, DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+"hero_train_row.bin", viewImages, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, viewImages);
			setBean(heroBean, ui, viewImages, listener);
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
			
			// The name is computed once here, so updateBean does not change it.
			name = HeroInfo.getInstance().getNameWithJob(heroBean.getName(),heroBean.getJobTroop());
			
			// getText runs on each draw. The level text therefore follows whatever heroBean holds
			// at that moment, while the quality labels return the name cached above and every
			// other label gets an empty string.
			TextModel textModel = new TextModel(){
				public String getText(TextComponent com) {
					if(com.getLabel().equals(LABEL_TEXT_LEVEL)){
						return String.valueOf(heroBean.getLevel());
					}else if(LABEL_TEXT_HERO_WHITE.equals(com.getLabel())||
							LABEL_TEXT_HERO_GREEN.equals(com.getLabel())||
							LABEL_TEXT_HERO_BLUE.equals(com.getLabel())||
							LABEL_TEXT_HERO_PURPLE.equals(com.getLabel())||
							LABEL_TEXT_HERO_GOLD.equals(com.getLabel())){
						return name;
					}else{
						return "";
					}
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			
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
			
			
			setVisible();
			
			// Shows the max clip when the hero's level is at or above the player's level; for
			// example, hero 30 and player 30 shows it, hero 29 does not.
			ui.getComponent(LABEL_CLIP_MAX).setVisiable(heroBean.getLevel()>=Player.getInstance().getBean().getLevel());
			boolean isTraining = HeroInfo.getInstance().isTraining(heroBean);
			ui.getComponent(LABEL_CLIP_TRAINING).setVisiable(isTraining);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isSelected) {
		if(isSelected){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracting the row's own position inside the layout puts the row's top-left corner at
		// (x, y).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}

	/**
	 * Only replaces the bean. The name, quality label and clips set in init stay as they were;
	 * only the level text picks up the new value.
	 */
	public void updateBean(HeroBean bean) {
		heroBean = bean;
	}

}
