/*
 * Matches a view when its runtime class name equals the whole parameter string, and never matches
 * while the name is null.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

public class ViewGuideJudge extends GuideViewJudge {
	
	private String viewClassName;
	
	@Override
	public void init(String viewClassName) {
		this.viewClassName = viewClassName;
	}

	@Override
	public boolean isMatch(DefaultView view) {
		if (this.viewClassName != null && this.viewClassName.equals(view.getClass().getName())) {
			return true;
		}
		return false;
	}

}
