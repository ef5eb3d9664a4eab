/*
 * Uses the map singleton's field coordinates as the guide position. init clears the map's
 * haveDraggMap flag.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.map.object.Map;
import com.lorlevo.view.DefaultView;

public class WildGuideLocation extends GuideLocationBase {

	public int getX(DefaultView view) {
		return Map.getInstance().fieldX;
	}

	public int getY(DefaultView view) {
		return Map.getInstance().fieldY;
	}

	public void init(String param) {
		Map.getInstance().haveDraggMap = false;
	}

}
