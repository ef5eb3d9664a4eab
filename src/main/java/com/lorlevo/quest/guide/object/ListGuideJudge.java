/*
 * Judges a view by the selected row of a list component found by label, configured from a
 * "%"-separated condition, label and row index.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.util.text.TextUtil;

public class ListGuideJudge extends GuideViewJudge {
	
	private static final int SHOW_CONDITION = 0;
	private static final int COMPONENT_LABEL = 1;
	private static final int FOCUS_INDEX = 2;
	
	private String comLabel;
	private int focusIndex;
	private String condition;

	@Override
	public void init(String param) {
		// Parts are taken by position. A missing part leaves its default, such as focusIndex 0,
		// and a non-numeric index throws NumberFormatException.
		String[] params = TextUtil.split(param, "%");
		for (int i = 0; i < params.length; i++) {
			switch (i) {
				case SHOW_CONDITION:
					this.condition = params[i];
					break;
				case COMPONENT_LABEL:
					this.comLabel = params[i];
					break;
				case FOCUS_INDEX:
					this.focusIndex = Integer.parseInt(params[i]);
					break;
			}
		}
	} 

	@Override
	public boolean isMatch(DefaultView view) {
		Component component = view.getLabel(this.comLabel);
		if (component == null || !(component instanceof ListComponent)) {
			return false;
		}
		ListComponent list = (ListComponent) component;
		int selectIndex = list.getSelectRow();
		// Under "true" the judge matches while the selection differs from focusIndex; any other
		// condition needs them equal. With focusIndex 2 and row 2 selected, "true" gives false.
		if ("true".equals(this.condition)) {
			if (selectIndex == this.focusIndex) {
				return false;
			}
		} else {
			if (selectIndex != this.focusIndex) {
				return false;
			}
		}
		return true;
	}
}
