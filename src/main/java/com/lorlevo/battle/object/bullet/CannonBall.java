/*
 * Bullet subclass that draws one fixed flight animation and one impact animation, both with
 * transform 0, so its sprite never turns with the direction of travel.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.util.pool.Pool;

public class CannonBall extends Bullet {

	private static final int trans = 0;

	private Animation ani;
	private Animation effect;

	public CannonBall(Pool pool, int shootSound, int groundSound, Animation ani, Animation effect) {
		super(pool, shootSound, groundSound);
		this.ani = ani;
		this.effect = effect;
	}

	protected Animation getAnimation() {
		return ani;
	}

	protected Animation getEffectAnimation() {
		return effect;
	}

	protected int getEffectTrans() {
		return 0;
	}

	protected int getTrans() {
		return trans;
	}
}
