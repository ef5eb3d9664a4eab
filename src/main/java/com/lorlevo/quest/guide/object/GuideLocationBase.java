package com.lorlevo.quest.guide.object;

import com.lorlevo.view.DefaultView;

/**
 * Where a guide step points on a view, created by name from the server's script. A coordinate of
 * -1000 means there is nothing to point at.
 */
public abstract class GuideLocationBase {
	public abstract void init(String location);

	public abstract int getX(DefaultView view);

	public abstract int getY(DefaultView view);
}
