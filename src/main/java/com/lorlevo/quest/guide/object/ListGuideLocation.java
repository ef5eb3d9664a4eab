/*
 * Points the guide at one row of a labelled list: across, at the middle of its content width;
 * down, at the centre of row focusIndex.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.util.text.TextUtil;

public class ListGuideLocation extends GuideLocationBase {
	
	private static final int COMPONENT_LABEL = 0;
	private static final int FOCUS_INDEX = 1;
	
	private String comLabel;
	private int focusIndex;
	
	public int getX(DefaultView view) {
		Component component = view.getLabel(this.comLabel);
		// Without the list this returns -1000, so GuideStep paints nothing.
		if (component == null || !(component instanceof ListComponent)) {
			return -1000;
		}
		ListComponent list = (ListComponent) component;
		list.getPressedRow();
		int x = list.getX();
		int width = list.getContentWidth();
		return x + width / 2;
	}
	public int getY(DefaultView view) {
		Component component = view.getLabel(this.comLabel);
		if (component == null || !(component instanceof ListComponent)) {
			return -1000;
		}
		ListComponent list = (ListComponent) component;
		// Row 0's height is used for every row. With height 30, list y 100 and focusIndex 2, the
		// result is 100 + 60 + 15 = 175.
		int height = list.getModel().getRowHeight(list, 0);
		list.getPressedRow();
		int y = list.getY();
		return y + this.focusIndex * height + height / 2;
	}

	/**
	 * Parts are the label, then the row index, separated by "%". With no index the first row, 0,
	 * is used.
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
