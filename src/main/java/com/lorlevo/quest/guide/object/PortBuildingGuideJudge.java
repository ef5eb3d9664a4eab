/*
 * Parses a "%"-separated status flag and building type but matches every view, so it never blocks
 * a step.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.util.text.TextUtil;

public class PortBuildingGuideJudge extends GuideViewJudge {
	
	private static final int STATUS_FLAG = 0;
	private static final int BUILDING_TYPE = 1;

	private String statusFlag;
	private int buildingType;
	
	@Override
	public void init(String param) {
		// Parts are read by position. A non-numeric second part throws NumberFormatException.
		String[] params = TextUtil.split(param, "%");
		for (int i = 0; i < params.length; i++) {
			switch (i) {
				case STATUS_FLAG:
					this.statusFlag = params[i];
					break;
				case BUILDING_TYPE:
					this.buildingType = Integer.parseInt(params[i]);
					break;
			}
		}
	}

	@Override
	public boolean isMatch(DefaultView view) {
		return true;
	}
}
