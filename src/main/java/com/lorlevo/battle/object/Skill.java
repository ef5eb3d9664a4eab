/*
 * Loads everything one skill needs from BattleInfo by skill id: its action animations, an optional
 * gun from the battle field, an optional effect animation and two sound ids. All animation images
 * go into the shared table that is passed in.
 */
package com.lorlevo.battle.object;

import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;

public class Skill {

	private Animation[] anis;
	private int attackSound;
	private int effectSound;
	private String effectName;
	private Gun gun;
	
	public Skill( int id, BattleField bf, AnimationGroupData agd, Hashtable images) {
		String[] aniNames = BattleInfo.getInstance().getSkillActions( id);
		// A skill with no action names leaves anis null, so getAnis returns null.
		if ( aniNames != null) {
			anis = new Animation[ aniNames.length];
			for ( int i = 0; i < anis.length; i++) {
				anis[ i] = new Animation( agd.getAnimationIndex( aniNames[ i]), agd, images);
				LoadUtil.loadAnimationResources( anis[ i], images);
			}
		}
		int gunId = BattleInfo.getInstance().getSkillGunId( id);
		// A gun id of -1 marks a skill without a gun, leaving gun null.
		if ( gunId != -1) {
			gun = bf.getGun( gunId);
		}
		effectName = BattleInfo.getInstance().getSkillEffect( id);
		// Only a non-empty effect name has its animation images loaded; the name itself is kept
		// either way.
		if ( effectName != null && effectName.length() > 0) {
			LoadUtil.loadAnimationResources( effectName, agd, images);
		}
		
		attackSound = BattleInfo.getInstance().getSkillAttackSound( id);
		effectSound = BattleInfo.getInstance().getSkillEffectSound( id);
	}
	
	public Animation[] getAnis() {
		return anis;
	}

	public int getAttackSound() {
		return attackSound;
	}

	public String getEffectName() {
		return effectName;
	}

	public int getEffectSound() {
		return effectSound;
	}

	public Gun getGun() {
		return gun;
	}
}
