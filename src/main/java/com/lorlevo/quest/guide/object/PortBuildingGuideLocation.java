/*
 * Places the guide over the port building of the configured type in a FieldView. It turns the
 * building's map position into screen coordinates by subtracting the camera offset.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class PortBuildingGuideLocation extends GuideLocationBase {
	
	private static final int BUILDING_TYPE = 0;
	
	private int buildingType;

	public int getX(DefaultView view) {
		// The view is cast to FieldView, so passing any other view throws ClassCastException.
		PortBuilding gate = ((FieldView) view).getGuidePortBuilding(this.buildingType);
		if (gate != null) {
			int left = gate.getLeft() + gate.getX();
			int top = gate.getTop() + gate.getY();
			int width = gate.getWidth();
			int height = gate.getHeight();
			int screenX = ((FieldView) view).getCamX();
			int screenY = ((FieldView) view).getCamY();
			// The building counts as visible once its right and bottom edges pass the camera's
			// left and top. Otherwise -1000 is returned.
			if (left + width > screenX && top + height > screenY) {
				return gate.getX() - screenX;
			}
		}
		return -1000;
	}
	public int getY(DefaultView view) {
		PortBuilding gate = ((FieldView) view).getGuidePortBuilding(this.buildingType);
		if (gate != null) {
			int left = gate.getLeft() + gate.getX();
			int top = gate.getTop() + gate.getY();
			int width = gate.getWidth();
			int height = gate.getHeight();
			int screenX = ((FieldView) view).getCamX();
			int screenY = ((FieldView) view).getCamY();
			if (left + width > screenX && top + height > screenY) {
				// Aims half the building's height above its anchor. With y 400, camera 300 and
				// height 80, the result is 400 - 300 - 40 = 60.
				return gate.getY() - screenY - gate.getHeight() / 2;
			}
		}
		return -1000;
	}

	public void init(String param) {
		String[] params = TextUtil.split(param, "%");
		for (int i = 0; i < params.length; i++) {
			switch (i) {
				case BUILDING_TYPE:
					this.buildingType = Integer.parseInt(params[i]);
					break;
			}
		}
	}

}
