/*
 * Builds the bullet pool for a bullet id. It looks up the animation names, effect, type and sounds
 * from BattleInfo and loads the needed animation resources into the shared data and image table.
 * It then picks the pool class by bullet type.
 */
package com.lorlevo.battle.object.bullet;

import com.lorlevo.battle.object.BattleInfo;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.AnimationGroupData;
import com.util.pool.Pool;

import java.util.Hashtable;

public class PoolFactory {

	public static Pool createPool(int id, AnimationGroupData data, Hashtable images) {
		String[] aniNames = BattleInfo.getInstance().getBulletAnimationNames(id);
		// Resources are loaded before the pool is created, so elements the pool creates later can
		// build their animations from the shared data.
		for (int i = 0; i < aniNames.length; i++) {
			LoadUtil.loadAnimationResources(aniNames[i], data, images);
		}
		String effectName = BattleInfo.getInstance().getButtleEffectName(id);
		if (effectName != null && effectName.length() > 0) {
			LoadUtil.loadAnimationResources(effectName, data, images);
		}
		Pool result = null;
		int type = BattleInfo.getInstance().getBulletType(id);
		int shootSound = BattleInfo.getInstance().getButtleShootSound(id);
		int groundSound = BattleInfo.getInstance().getButtleGroundSound(id);
		// Any type other than arrow or cannon ball returns null; the cannon ball pool uses only
		// the first animation name.
		switch (type) {
			case BattleInfo.TYPE_ARROW:
				result = new ArrowPool(data, images, aniNames, effectName, shootSound, groundSound);
				break;
			case BattleInfo.TYPE_CANNON_BALL:
				result = new CannonBallPool(data, images, aniNames[0], effectName, shootSound, groundSound);
				break;
		}
		return result;
	}
}
