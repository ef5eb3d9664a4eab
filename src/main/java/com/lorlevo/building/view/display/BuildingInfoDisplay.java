package com.lorlevo.building.view.display;

import com.lorlevo.building.object.FunctionBuilding;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * The overlay drawn over a building on the fief map (name, level, timer, hints).
 */
public interface BuildingInfoDisplay {
	void init(Hashtable images);

	void paint(Graphics g, int x, int y, FunctionBuilding building);
}
