/*
 * A Soldier variant that fires instead of striking: attack switches to a GunAttack state driven by
 * the skill's gun and animations, and plays the skill's attack sound. The two shift values, set
 * per troop type, are the muzzle offset that Gun.fire adds to the soldier's position, along the
 * aim and upward.
 */
package com.lorlevo.battle.object;

import com.lorlevo.battle.object.state.GunAttack;
import com.lorlevo.media.object.MediaManager;
import com.bralavio.animation.Animation;
import com.util.layer.Layer;

public class GunSoldier extends Soldier {

	private double shiftXY, shiftZ;
	
	public GunSoldier(Layer layer, Fighter parent, int id, String heroName,
			int heroType, int initNum, int buff, Animation[][] anis,
			Animation haloAni, Skill normalSkill, Skill critSkill, int shiftXY, int shiftZ) {
		super(layer, parent, id, heroName, heroType, initNum, buff, anis,
				haloAni, normalSkill, critSkill);
		this.shiftXY = shiftXY;
		this.shiftZ = shiftZ;
	}
	
	public void attack(Skill skill, double x, double y) {
		setState( new GunAttack( this, x, y, skill.getAnis(), skill.getGun()));
		MediaManager.getInstance().playSound( skill.getAttackSound());
	}
	
	public double getShiftXY() {
		return shiftXY;
	}
	
	public double getShiftZ() {
		return shiftZ;
	}

}
