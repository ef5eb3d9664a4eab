/*
 * Supplies new Arrow elements to the pool base class. Each arrow gets its own Animation objects,
 * built from the shared animation data and image table, plus the two sound ids given here.
 */
package com.lorlevo.battle.object.bullet;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;
import com.util.pool.PoolElement;

import java.util.Hashtable;

public class ArrowPool extends Pool {

	private Hashtable images;
	private AnimationGroupData data;
	private String[] aniNames;
	private String effectName;
	private int shootSound;
	private int groundSound;

	public ArrowPool(AnimationGroupData data, Hashtable images,
			String[] aniNames, String effectName, int shootSound,
			int groundSound) {
		this.data = data;
		this.images = images;
		this.aniNames = aniNames;
		this.effectName = effectName;
		this.shootSound = shootSound;
		this.groundSound = groundSound;
	}

	public PoolElement getNewPoolElement() {
		// Builds one animation per name, in the given order, because Arrow maps direction slices
		// onto this array by index.
		Animation[] anis = new Animation[aniNames.length];
		for (int i = 0; i < anis.length; i++) {
			anis[i] = new Animation(data.getAnimationIndex(aniNames[i]), data,
					images);
		}
		Animation effect = null;
		// A null or empty effect name leaves the arrow without an impact effect, so update
		// recycles it on the first call after its flight ends.
		if (effectName != null && effectName.length() > 0) {
			effect = new Animation(data.getAnimationIndex(effectName), data,
					images);
		}
		return new Arrow(this, shootSound, groundSound, anis, effect);
	}
}
