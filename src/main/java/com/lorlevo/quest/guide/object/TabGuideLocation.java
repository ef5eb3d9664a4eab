/*
 * Points the guide at tab number focusIndex of a tab component found by label.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.util.text.TextUtil;

public class TabGuideLocation extends GuideLocationBase {
	
	private static final int COMPONENT_LABEL = 0;
	private static final int FOCUS_INDEX = 1;
	
	private String comLabel;
	private int focusIndex;
	
	public int getX(DefaultView view) {
		Component component = view.getLabel(this.comLabel);
		if (component == null || !(component instanceof TabComponent)) {
			// Without the tab this returns -1000, so nothing is painted.
			return -1000;
		}
		TabComponent tab = (TabComponent) component;
		// Each tab takes its unit length plus a blank gap. With unit 60, blank 4 and focusIndex 2,
		// x is 2 * 64 + 30 = 158.
		int width = this.focusIndex * (tab.getUnitLength() + tab.getBlank());
		return width + tab.getUnitLength() / 2;
	}
	public int getY(DefaultView view) {
		Component component = view.getLabel(this.comLabel);
		if (component == null || !(component instanceof TabComponent)) {
			return -1000;
		}
		TabComponent tab = (TabComponent) component;
		// Down, the guide sits at half the tab's height.
		return tab.getHeight() / 2;
	}

	/**
	 * Parts are the label, then the tab index. With no index the first tab, 0, is used.
	 */
	public void init(String param) {
		String[] params = TextUtil.split(param, "%");
		for (int i = 0; i < params.length; i++) {
			switch (i) {
				case COMPONENT_LABEL:
					this.comLabel = params[i];
					break;
				case FOCUS_INDEX:
					this.focusIndex = Integer.parseInt(params[i]);
					break;
			}
		}
	}

}
