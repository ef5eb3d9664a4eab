/*
 * Base display for function buildings. init loads the named UI layout and its resources, then
 * binds one text model that gives the building name to the name field and the level number to
 * three level fields. paint compares a reference building's level with this display's building to
 * choose which level field shows, then paints the UI root. init must run before paint, because the
 * UI and the level fields are only set there.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class FunctionBuildingInfoDisplay implements BuildingInfoDisplay {

	private String uiFileName;
	
	protected UI ui;
	private TextComponent lowCom;
	private TextComponent normalCom;
	private TextComponent fullCom;

	private final String LABEL_TEXT_BUILDING_NAME = "名称";
	private final String LABEL_TEXT_BUILDING_LOW_LEVEL = "等级";
	private final String LABEL_TEXT_BUILDING_NORMAL_LEVEL = "绿色等级";
	private final String LABEL_TEXT_BUILDING_FULL_LEVEL = "黄色等级";

	private String name;
	private String level;
	
	protected FunctionBuilding building;
	
	protected FunctionBuildingInfoDisplay(String uiFileName, FunctionBuilding building){
		super();
		this.uiFileName = uiFileName;
		this.building = building;
	}
	
	public void init(Hashtable hashtable) {
		try {
			ui = new UI(GameMIDlet.getUiPath()+uiFileName, hashtable, PixelFontUtil.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		LoadUtil.LoadUIResources(ui, hashtable);
		this.name = building.getType().getName();
		// The name and level are captured once here, so a later level change shows only after init
		// runs again.
		this.level = String.valueOf(building.getBean().getLevel());
		TextModel model = new TextModel(){
			public String getText(TextComponent text) {
				if(LABEL_TEXT_BUILDING_NAME.equals(text.getLabel())){
					return name;
				}else if(LABEL_TEXT_BUILDING_LOW_LEVEL.equals(text.getLabel()) || LABEL_TEXT_BUILDING_NORMAL_LEVEL.equals(text.getLabel()) || LABEL_TEXT_BUILDING_FULL_LEVEL.equals(text.getLabel())){
					return level;
				}else{
					return null;
				}
			}};
		((TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_NAME)).setModel(model);
		lowCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_LOW_LEVEL);
		lowCom.setModel(model);
		normalCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_NORMAL_LEVEL);
		normalCom.setModel(model);
		fullCom = (TextComponent)ui.getComponent(LABEL_TEXT_BUILDING_FULL_LEVEL);
		fullCom.setModel(model);
	}

	public void paint(Graphics gc, int x, int y, FunctionBuilding building) {
		// With a reference level of 10, an own level of 10 shows the full field, 8 or 9 shows the
		// normal field, and 7 or lower shows the low field. If the own level is above the
		// reference, no level field is visible.
		fullCom.setVisiable(building.getBean().getLevel() == this.building.getBean().getLevel());
		normalCom.setVisiable(building.getBean().getLevel() > this.building.getBean().getLevel() && building.getBean().getLevel() - 2 <= this.building.getBean().getLevel());
		lowCom.setVisiable(building.getBean().getLevel() - 2 > this.building.getBean().getLevel());
		ui.getRoot().paint(gc, x, y);
	}

}
