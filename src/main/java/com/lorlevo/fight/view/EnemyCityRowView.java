/*
 * Builds and paints one row describing an enemy nation's city. init loads the row layout from
 * enemy_city_row.bin and fills three text fields from the city bean and a filled-in position
 * template. It also downloads the frames of the city-type icon animation into the shared resources
 * table and draws that icon inside a clip component. paint sets the cover component's focus state
 * and then draws the row at the requested spot. init has to run before getHeight or paint, because
 * both use components that init assigns.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class EnemyCityRowView {
	
	/**
	 * Components in the loaded layout are found by these labels, so each must match a label in
	 * enemy_city_row.bin.
	 */
	private final String LABEL_COM="城市行";
	private final String LABEL_TEXT_CITY_NAME="城市名称";
	private final String LABEL_TEXT_CITY_POS="城市坐标";
	private final String LABEL_TEXT_FIEF_COUNT="封地数";
	private final String LABEL_CLIP_ICON="图标";
	private final String LABEL_COM_COVER="面";
	
	private SimpleCityBean cityBean;
	private int nationID;
	private Component cover,cityRow;
	private String cityPosAttr;
	private UI ui;
	
	/**
	 * Only stores the nation and city; no UI exists until init runs.
	 */
	public EnemyCityRowView(int nationID,SimpleCityBean cityBean) {
		this.nationID=nationID;
		this.cityBean=cityBean;
	}
	
	public int getHeight(){
		return cityRow.getHeight();
	}
	
	public void init(Hashtable resources,Properties par,int width,DownloadListener down){
		try {
			ui=new UI(GameMIDlet.getUiPath()+"enemy_city_row.bin", resources,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, resources);
						
			// Fills the placeholders ${city.type}, ${posX}, ${posY} and ${flag} one at a time, so
			// a city at x=12, y=30 puts "12" and "30" into the template.
			cityPosAttr=par.getProperties("ui_fight.城池坐标属性");
			cityPosAttr=TextUtil.replace(cityPosAttr, "${city.type}", CityInfo.getInstance().getScaleName(cityBean.getType()));
			cityPosAttr=TextUtil.replace(cityPosAttr, "${posX}", cityBean.getX()+"");
			cityPosAttr=TextUtil.replace(cityPosAttr, "${posY}", cityBean.getY()+"");
			cityPosAttr=TextUtil.replace(cityPosAttr, "${flag}", NationInfo.getInstance().getFlag(nationID));
			
			
			// One model serves all three text fields and picks the text by the asking component's
			// label; any other label gets null.
			TextModel model=new TextModel() {
				
				public String getText(TextComponent title) {
					if(title.getLabel().equals(LABEL_TEXT_CITY_NAME)){
						return CityInfo.getInstance().getName(cityBean.getId());	
					}else if(title.getLabel().equals(LABEL_TEXT_CITY_POS)){
						return cityPosAttr;
					}else if(title.getLabel().equals(LABEL_TEXT_FIEF_COUNT)){
						return cityBean.getCurrFiefs()+"";
					}
					return null ;
				}
			};
			TextModel cityNameModel=model;
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_NAME)).setModel(cityNameModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_CITY_POS)).setModel(cityNameModel);
			((TextComponent) ui.getComponent(LABEL_TEXT_FIEF_COUNT)).setModel(cityNameModel);
			
			cover=ui.getComponent(LABEL_COM_COVER);
			
			cityRow=ui.getComponent(LABEL_COM);
			// Stretches the row layout to the width the caller gives.
			cityRow.setAllWidth(width);
			
			final Animation icon= CityInfo.getInstance().getIcon(cityBean.getType(), resources);
			// Each frame image named by the animation is loaded through Load and stored in
			// resources under that same name.
			for(int i=0;i<icon.getImageList().length;i++){
				resources.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i],down));
			}
			ComponentModel iconModel=new ComponentModel() {
				
				public void paintOnComponent(Component com, boolean focused,
						Graphics g, int left, int top, int width, int height) {
					// Centres the icon horizontally and sits it on the bottom edge: width 60, icon
					// width 20 and left 5 give x=25; height 40, icon height 32 and top 10 give
					// y=18.
					icon.paint(g, (width-icon.getWidth(0))/2+left, height-icon.getHeight(0)+top, 0);
				}
			};
			
			((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(iconModel);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The cover's state is set on every paint, so a row drawn in a list follows the current focus.
	 */
	public void paint(Graphics g,int left,int top,boolean focused){
		if(focused){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracts the row's own offset inside the layout so that its top-left corner lands at
		// (left, top).
		cityRow.paint(g, left-cityRow.getX(), top-cityRow.getY());
	}
	

}
