/*
 * Matches every view and ignores its parameter.
 */
package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

public class WildGuideJudge extends GuideViewJudge {
	
	@Override
	public void init(String param) {
	}

	@Override
	public boolean isMatch(DefaultView view) {
		return true;
	}
}
