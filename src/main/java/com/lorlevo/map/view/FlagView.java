/*
 * Paints a city flag banner on the map with the city name, the nation name, an optional legion
 * name and an optional hint for opening a fief. init loads the layout and keeps one flag component
 * per nation index. paint copies the city's data into fields that the shared text model and the
 * flag clip model read while the banner is painted. It then decides which optional parts are
 * visible.
 */
package com.lorlevo.map.view;

import com.common.logic.FiefLogic;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FlagView {
	private final String LABEL_COM_FLAG = "旗";
	private final String LABEL_CLIP_FLAG = "旗帜";
	private final String LABEL_TEXT_CITY = "国家名";
	private final String LABEL_TEXT_NATION = "势力名";
	private final String LABEL_COM_TIP = "开辟封地";
	private final String LABEL_COM_LEGION = "军团";
	private final String LABEL_TEXT_LEGION = "军团名";
	private Component tipCom;
	private Component flagCom;
	private Component legionCom;
	
	private String nationName;
	private String cityName; 
	private int nationId;
	private String legionName;
	/**
	 * Per-nation flag components, filled in init from labels made of the fixed prefix plus the
	 * index, 0 to 12.
	 */
	private Component[] flags = new Component[13];
	private static int MAX_NATIOND_ID = 14;
	
	
	public void init(Hashtable pool){
		try{
			UI ui = new UI(GameMIDlet.getUiPath()+"flag.bin", pool, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, pool);
			for(int i=0; i<flags.length; i++){
				flags[i] = ui.getComponent("势力" + i);
			}
			
			flagCom = ui.getComponent(LABEL_COM_FLAG);
			legionCom = ui.getComponent(LABEL_COM_LEGION);
			
			
			TextModel textModel = new TextModel() {
				public String getText(TextComponent text) {
					if(text.getLabel().equals(LABEL_TEXT_CITY)){
						return cityName;
					}else if(text.getLabel().equals(LABEL_TEXT_NATION)){
						return nationName;
					}else if(LABEL_TEXT_LEGION.equals(text.getLabel())){
						return legionName;
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_CITY)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION)).setModel(textModel);
			
			ComponentModel flagModel = new ComponentModel() {
				public void paintOnComponent(Component component, boolean parentInFocus, Graphics g, int x, int y, int width, int height) {
					// Paints the chosen nation's flag offset by that component's own position, so
					// it lines up with the clip's origin.
					Component isCom = flags[nationId];
					isCom.paint(g, x - isCom.getX(), y - isCom.getY());
				}
			};
			((ClipComponent)ui.getComponent(LABEL_CLIP_FLAG)).setModel(flagModel);
			tipCom = ui.getComponent(LABEL_COM_TIP);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, MapCityBean city, String cityName, int x, int y){
		this.nationName = city.getNationFlag();
		this.cityName = cityName;
		this.nationId = city.getNationId();
		// Ids at or above 14 are folded back by a single subtraction, so id 16 selects flag 2.
		if(nationId >= MAX_NATIOND_ID){
			nationId = nationId - MAX_NATIOND_ID;
		}
		this.legionName = city.getDukeLegionName();
		
		PlayerInfoBean player = Player.getInstance().getBean();
		
		boolean bLevel = false;  // 玩家等级是否小于40
		if(player.getLevel() < 40){
			bLevel = true;
		}
		
		boolean bNation = false; // 城市国家是否与玩家国家一致
		if(city.getNationId() == player.getNationId()){
			bNation = true;
		}
		
		boolean bFief = false;  // 封地个数是否未满
		// A fief slot is free when the level-based maximum exceeds the number of fields held. For
		// example, a maximum of 3 with 2 fields held passes.
		if(FiefLogic.getMaxFiefCount(player.getLevel()) > FieldManager.getInstance().getFields().length){
			bFief = true;
		}
		
		boolean bNoFief = false; // 玩家没有该城市封地
		if(FieldManager.getInstance().getFieldInCity(city.getCityId()) == null){
			bNoFief = true;
		}
		// The fief hint shows only when all four checks pass: the player is below level 40, shares
		// the city's nation, has a free fief slot and holds no fief in this city yet.
		this.tipCom.setVisiable(bLevel && bNation && bFief && bNoFief);
		// The legion row is shown only for cities that have a duke legion name and whose type is
		// not 3.
		this.legionCom.setVisiable((city.getDukeLegionName() == null ? false : true) && city.getCityType() != 3);
		
		// Shifts by the component's own position and height, so the banner's bottom edge sits at
		// y.
		flagCom.paint(g, x - flagCom.getX(), y-flagCom.getY() - flagCom.getHeight());
	}
}
