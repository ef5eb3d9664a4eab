/*
 * Picks an arrow sprite and a transform from the bullet's projected travel direction. The circle
 * is split into four transform quadrants, and each quadrant into as many slices as there are
 * animations.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.util.pool.Pool;

public class Arrow extends Bullet {

	private static final int[] trans = {
		1,
		2,
		3,
		0
	};

	private Animation[] anis;
	private Animation effect;

	public Arrow(Pool pool, int shootSound, int groundSound, Animation[] anis, Animation effect) {
		super(pool, shootSound, groundSound);
		this.anis = anis;
		this.effect = effect;
	}

	private int getAniIndex() {
		double a = 360D / trans.length;
		double b = 360D / (trans.length * anis.length);
		double angle = getPlaneSpeedAngle();
		// Adds half a slice so each slice is centred on its angle. With 2 animations a slice is 45
		// degrees, so an angle of 100 gives 122.5 / 45 = 2, and 2 % 2 gives index 0.
		int index = (int) ((angle + b / 2) % 360D / (a / anis.length));
		return index % anis.length;
	}

	private int getTransIndex() {
		double a = 360D / trans.length;
		double b = 360D / (trans.length * anis.length);
		double angle = getPlaneSpeedAngle();
		// Uses the same half-slice offset but divides by the 90-degree quadrant, giving 0 to 3 for
		// any angle from 0 up to 360.
		int index = (int) ((angle + b / 2) % 360D / a);
		return index;
	}

	protected Animation getAnimation() {
		return anis[getAniIndex()];
	}

	protected Animation getEffectAnimation() {
		return effect;
	}

	protected int getEffectTrans() {
		return 0;
	}

	protected int getTrans() {
		return trans[getTransIndex()];
	}
}
