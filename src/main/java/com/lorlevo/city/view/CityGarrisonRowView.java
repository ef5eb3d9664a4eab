/*
 * Draws one list row for a garrisoned hero. init loads the row layout from city_garrison_row.bin,
 * resolves the hero's display name and troop name once, and binds four text components to one
 * model that chooses its text by component label. init must run before getHeight or paint because
 * both use components set there. If loading throws IOException, those components stay null.
 */
package com.lorlevo.city.view;

import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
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

public class CityGarrisonRowView{

	private Component heroRow;
	private Component cover;

	private UI ui;
    private final String LABEL_COM="将领行";
    private final String LABEL_TEXT_PLAYER="玩家名称";
    private final String LABEL_TEXT_GENERAL="部队将领";
    private final String LABEL_TEXT_SOILDER="兵种类型";
    private final String LABEL_TEXT_COUNT="兵种数量";
    private final String LABEL_COM_COVER="面";
    private PlayerInfoBean player;
    private SimpleHeroBean heroBean;
    private String heroName;
    private String troopType;

    public CityGarrisonRowView(PlayerInfoBean p,SimpleHeroBean heroBean){
    	this.player=p;
    	this.heroBean=heroBean;
    }

    public int getHeight(){
    	return heroRow.getHeight();
    }

    /**
     * width is the owning list's width; the row component is stretched to it after the layout
     * loads.
     */
    public void init(Hashtable uiBmpSourceHash,int width){    	
		 try {
			ui = new UI(GameMIDlet.getUiPath()+"city_garrison_row.bin", uiBmpSourceHash, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, uiBmpSourceHash);
			heroName = HeroInfo.getInstance().getNameWithLJ(heroBean.getName(), heroBean.getLevel(), heroBean.getJobTroop());
			troopType = BarracksInfo.getInstance().getTroopName(heroBean.getTroopId());
		    // Labels other than the four bound ones yield null; the troop count is converted to
		    // text on each call rather than cached.
		    TextModel model=new TextModel() {public String getText(TextComponent com) {
		    	return com.getLabel().equals(LABEL_TEXT_PLAYER)?player.getPlayerName():
		    		     com.getLabel().equals(LABEL_TEXT_GENERAL)?heroName:
		    			 com.getLabel().equals(LABEL_TEXT_SOILDER)?troopType:
		    			 com.getLabel().equals(LABEL_TEXT_COUNT)?String.valueOf(heroBean.getTroopCount()):null;}};

			((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_GENERAL)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_SOILDER)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(model);
			cover=ui.getComponent(LABEL_COM_COVER);
			heroRow=ui.getComponent(LABEL_COM);
			heroRow.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}  	
    }

	/**
	 * Focus only toggles the cover component's state. The row's own layout offset is subtracted so
	 * its top-left lands at rowX, rowY: a row component at (5,10) drawn for a row at (0,40) is
	 * painted with (-5,30).
	 */
	public void paint(Graphics g,int rowX,int rowY,boolean focused){
		if(focused){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		heroRow.paint(g,rowX-heroRow.getX(),rowY-heroRow.getY());
	}
}
