/*
 * Death state: plays animation set 2 from its start, then calls destory() on the parent once
 * play() reports true.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;

public class Dead extends State {
	public Dead(Soldier parent) {
		super(parent, parent.getAnimations(2));
		getAnimation().reset();
	}
	
	@Override
	public void update() {
		if(this.getAnimation().play()) {
			getParent().destory();
		}
	}
}
