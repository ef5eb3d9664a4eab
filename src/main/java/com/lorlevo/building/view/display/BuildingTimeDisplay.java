/*
 * Shows a building's time string in the building_time layout, on top of the name and level shown
 * by the base display. paint copies the current string from the building before the base paints,
 * so the text model set in init always returns the latest value.
 */
package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;
import com.brinefen.component.TextComponent;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildingTimeDisplay extends FunctionBuildingInfoDisplay {
	
	private String time;

	public BuildingTimeDisplay(FunctionBuilding building) {
		super("building_time.bin", building);
	}
	
	/**
	 * Lets subclasses reuse the time text with their own layout file.
	 */
	protected BuildingTimeDisplay(String name, FunctionBuilding building) {
		super(name, building);
	}

	private final String LABEL_TEXT_TIME = "时间";
	
	public void init(Hashtable hashtable) {
		super.init(hashtable);
		TextModel model = new TextModel(){
			public String getText(TextComponent text) {
				if(LABEL_TEXT_TIME.equals(text.getLabel())){
					return time;
				}else{
					return null;
				}
			}};
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(model);
	}
	
	public void paint(Graphics gc, int x, int y, FunctionBuilding building){
		this.time = this.building.getTime();
		super.paint(gc, x, y, building);
	}
	
}
