/*
 * Supplies new CannonBall elements to the pool base class. Each one gets its own flight and impact
 * Animation objects, built from the shared animation data and image table, plus the two sound ids
 * given here.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import java.util.Hashtable;

public class CannonBallPool extends Pool {

	private Hashtable images;
	private AnimationGroupData data;
	private String aniName;
	private String effectName;
	private int shootSound;
	private int groundSound;

	public CannonBallPool(AnimationGroupData data, Hashtable images, String aniName, String effectName, int shootSound, int groundSound) {
		this.data = data;
		this.images = images;
		this.aniName = aniName;
		this.effectName = effectName;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}

	public PoolElement getNewPoolElement() {
		Animation ani = new Animation(data.getAnimationIndex(aniName), data, images);
		// The effect animation is always built here; unlike the arrow pool, there is no check for
		// a null or empty effect name.
		Animation effect = new Animation(data.getAnimationIndex(effectName), data, images);
		return new CannonBall(this, shootSound, groundSound, ani, effect);
	}
}
