/*
 * Idle state: loops animation set 0 by resetting it each time play() reports true, without moving
 * the soldier.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Stand extends State {
	public Stand(Soldier parent) {
		super(parent, parent.getAnimations(0));
	}
	
	public void update() {
		Animation ani = this.getAnimation();
		if(ani.play()){
			ani.reset();
		}
	}
}
