/*
 * Attack variant that fires the given gun at the stored target point when the attack animation
 * finishes, then returns the soldier to standing.
 */
package com.lorlevo.battle.object.state;

import com.lorlevo.battle.object.Gun;
import com.lorlevo.battle.object.GunSoldier;
import com.bralavio.animation.Animation;

public class GunAttack extends Attack {

	private Gun gun;
	private double targetX;
	private double targetY;
	
	public GunAttack(GunSoldier parent, double targetX, double targetY, Animation[] anis, Gun gun) {
		super(parent, targetX, targetY, anis);
		this.gun = gun;
		this.targetX = targetX;
		this.targetY = targetY;
	}
	
	public void update() {
		// 播放动画后，开始射击
		if(this.getAnimation().play()) {
			// The target is kept in fields because Attack's constructor only uses it to set the
			// facing; the cast holds because the constructor only accepts a GunSoldier.
			this.gun.fire((GunSoldier)this.getParent(), this.targetX, this.targetY);
			this.getParent().stand();
		}
	}
}
