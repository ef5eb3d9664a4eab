/*
 * Shows one recharge card option as a row. init loads a gold-tier icon animation, the
 * charge_choose_row.bin layout and localized text templates, then attaches models that the layout
 * calls back while painting. The card's gold and pay amounts are filled into the templates once,
 * and paint then only switches focus and draws. init must run before paint, getHeight or getName.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.CardInfoBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CardRow {
	private CardInfoBean bean;
	private Component rowComponent;
	private final String LABEL_COM = "行";
	private UI ui;
	private Animation itemsiconnew;
	
	/**
	 * Maps the card's pay amount to an icon tier suffix: 30 gives 50, 300 gives 300 and 500 gives
	 * 301. An amount of 0 or below fails the first test and falls into the 50 tier.
	 */
	private String getGoldAni() {
		int gold = bean.getPayNum();
		if (gold > 0 && gold <= 10) {
			return "10";
		} else if (gold <= 50) {
			return "50";
		} else if (gold <= 100) {
			return "100";
		} else if (gold <= 300) {
			return "300";
		} else {
			return "301";
		}
	}
	
	public CardInfoBean getBean() {
		return bean;
	}
	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	private String gold;
	private String rmb;
	/**
	 * Returns the gold label formatted in init; it is null until init has run.
	 */
	public String getName(){
		return gold;
	}
	public void paint(Graphics g,int x, int y, boolean selected) {
		if(selected){
			rowComponent.getFocused();
		}
		else{
			rowComponent.loseFocused();
		}
		// Subtracting the component's own offset inside its layout puts the row's top-left corner
		// at x, y.
		rowComponent.paint(g,x-rowComponent.getX(),y-rowComponent.getY());
	}

	public CardRow(CardInfoBean cardInfoBean){
		this.bean = cardInfoBean;
	}
	
	public void init(int width,int heigth,Hashtable images) {
		try {
			AnimationGroupData group = (AnimationGroupData) Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
			int aniIndex = group.getAnimationIndex("充值图标_" + getGoldAni());
			// Falls back to the lowest tier icon when the icon group has no animation named for
			// this tier.
			if(aniIndex == -1){
				aniIndex = group.getAnimationIndex("充值图标_" + String.valueOf(10));
			}
			itemsiconnew = new Animation(aniIndex,group,images);
			LoadUtil.loadAnimationResources(itemsiconnew, images);
			ui = new UI(GameMIDlet.getUiPath() + "charge_choose_row.bin",images,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui-charge.properties","UTF-8");
			gold = pro.getProperties("充值名称");
			gold = TextUtil.replace(gold,"${gold}",String.valueOf(bean.getGold()));
			rmb = pro.getProperties("充值面值");
			rmb=TextUtil.replace(rmb,"${rmb}",String.valueOf(bean.getPayNum()));
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width); 
			rowComponent.setAllHeight(heigth);
			// One model serves both text components and picks the text by the calling component's
			// label; any other label gets null.
			TextModel model = new TextModel() {
				public String getText(TextComponent component) {
					if("游戏币".equals(component.getLabel())){
						return "获得" + gold;
					}else if("人民币".equals(component.getLabel())){
						return rmb;
					}
					return null;
				}
			};
			TextComponent gameTime = (TextComponent)ui.getComponent("游戏币");
			gameTime.setModel(model);
			gameTime = (TextComponent)ui.getComponent("人民币");
			gameTime.setModel(model);
			ComponentModel iconModel = new ComponentModel(){
				public void paintOnComponent(Component component, boolean focused,Graphics g, int x, int y, int width, int height) {
					if("图标".equals(ui.getComponent("图标").getLabel())){
						// Centers frame 0 of the icon in the component area, so a 60-wide area
						// with a 40-wide icon draws at x plus 10.
						itemsiconnew.paint(g, x+(width-itemsiconnew.getWidth(0))/2, y+(height-itemsiconnew.getHeight(0))/2, 0);
					}
				}
				
			};
			ClipComponent icon = (ClipComponent)ui.getComponent("图标");			
			icon.setModel(iconModel);
			TextFieldModel field = new TextFieldModel() {
				public String getContent(TextFieldComponent component) {
					return null;
				}
			};
			// The hot-sale marker shows only for cards flagged as hot sale.
			ui.getComponent("热卖").setVisiable(bean.isHotSale());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
