/*
 * House screen that adds effect and population text to the generic building view, using the
 * building_info_house.bin layout. init runs the base setup, loads ui-building.properties from the
 * language path, and looks up the building's rule by type and level. It then calls initInfo to
 * fill the display strings and registers this view as the text model for five labels. getText
 * answers those labels and hands every other label to BuildingView. initInfo is protected so a
 * subclass can supply other contents.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.resources.object.Resources;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class HouseView extends BuildingView {
	
	protected String buildingEffect;
	
	protected String outputTitle;
	protected String outputValue;
	
	protected String allOutputTitle;
	protected String allOutputValue;
	
	private String LABEL_BUILDING_EFFECT = "建筑效果";
	private String LABEL_BUILDING_OUTPUT = "产出";
	private String LABEL_OUTPUT_VALUE = "产出值";
	private String LABEL_BUILDING_ALL_OUTPUT = "总产出";
	private String LABEL_ALL_OUTPUT_VALUE = "总产出值";
	
	public HouseView(FunctionBuilding building) {
		super("building_info_house.bin", building);
	}
	
	/**
	 * Labels are compared in order, and the first match wins.
	 */
	public String getText(TextComponent t){
        if(t.getLabel().equals(LABEL_BUILDING_EFFECT)){
            return buildingEffect;
    	} else if(t.getLabel().equals(LABEL_BUILDING_OUTPUT)) {
    		return outputTitle;
    	} else if(t.getLabel().equals(LABEL_OUTPUT_VALUE)) {
    		return outputValue;
    	} else if(t.getLabel().equals(LABEL_BUILDING_ALL_OUTPUT)) {
    		return allOutputTitle;
    	} else if(t.getLabel().equals(LABEL_ALL_OUTPUT_VALUE)) {
    		return allOutputValue;
    	} else {
    		return super.getText(t);
    	}
    }

	protected void init(UI ui, Hashtable map, int w, int h) {
		// The base init runs first so the inherited components are set up before these labels are
		// bound.
		super.init(ui, map, w, h);
		// If Properties.create or the rule lookup throws, initInfo is skipped and all five strings
		// stay null.
		Properties properties = null;
		try {
			properties = Properties.create(new StringBuffer()
					.append(GameMIDlet.getLanguagePath())
					.append("ui-building.properties").toString(), "utf-8");
			// The effect number comes from the rule for the building's current type and level.
			BuildingDataBean detail = BuildingTypeManager.getInstance().getRule(building.getBean().getType(),building.getBean().getLevel());
			// With an effect text "X" and an effect number of 20, buildingEffect becomes "X+20".
			this.initInfo(properties, this.building.getType().getBuildingEffect(), String.valueOf(detail.getEffectNumber()));
		} catch (IOException e) {
			e.printStackTrace();
		}

        ((TextComponent)ui
			.getComponent(LABEL_BUILDING_EFFECT))
			.setModel(this);
        ((TextComponent)ui
			.getComponent(LABEL_BUILDING_OUTPUT))
			.setModel(this);
        ((TextComponent)ui
			.getComponent(LABEL_OUTPUT_VALUE))
			.setModel(this);
        ((TextComponent)ui
			.getComponent(LABEL_BUILDING_ALL_OUTPUT))
			.setModel(this);
        ((TextComponent)ui
			.getComponent(LABEL_ALL_OUTPUT_VALUE))
			.setModel(this);
	}
	
	protected void initInfo(Properties properties, String effect, String effectNumber){
        this.buildingEffect = new StringBuffer()
	        .append(effect)
	        .append("+")
	        .append(effectNumber).toString();
		// The title is read from the properties file by key.
		this.outputTitle = properties.getProperties("building_info_house.房屋人口占用");
		// Shows the player's used and maximum population, for example 12 used of 30 gives "12/30".
		this.outputValue = new StringBuffer().append(Resources.getInstance().getBean().getUsedPeople()).append("/").append(Resources.getInstance().getBean().getMaxPeople()).toString();
		// The total-output fields are set to empty strings, so those components show blank text
		// rather than null.
		allOutputTitle = "";
		allOutputValue = "";
	}
}
