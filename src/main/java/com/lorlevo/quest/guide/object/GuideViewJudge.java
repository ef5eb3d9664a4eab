package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

/**
 * A guide step condition ("ClassName_condition"), created by name from the server's script.
 */
public abstract class GuideViewJudge {
	public abstract void init(String condition);

	public abstract boolean isMatch(DefaultView view);
}
