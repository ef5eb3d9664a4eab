/*
 * Attack state: turns the soldier toward the target, restarts the facing's animation, and sends
 * the soldier back to standing once play() reports true.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Soldier;
import com.bralavio.animation.Animation;

public class Attack extends State {
	public Attack(Soldier parent, double targetX, double targetY, Animation[] anis) {
		super(parent, anis);
		parent.setDirection(getDirection(targetX, targetY));
		getAnimation().reset();
	}
	
	@Override
	public void update() {
		//开始攻击的动作，完毕后，通知parent 站立
		if(this.getAnimation().play()) {
			getParent().stand();
		}
	}
}
