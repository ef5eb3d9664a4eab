/*
 * Abstract base for barracks screens built on BuildingView. After the parent's init it loads the
 * shared ui_barracks.properties into uiProperties for subclasses to use. A load failure is only
 * printed and leaves uiProperties null.
 */
package com.lorlevo.barracks.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.brinefen.component.UI;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class BarrackView extends BuildingView {

	protected Properties uiProperties;
	
	public BarrackView(String name, FunctionBuilding building) {
		super(name, building);
	}

	protected void init(UI ui, Hashtable data, int width, int height) {
		super.init(ui, data, width, height);
		
		// 读取ui_barracks.properties
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
