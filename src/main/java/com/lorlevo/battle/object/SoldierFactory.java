/*
 * Builds a Soldier or a GunSoldier from an underscore-separated record. It reads the id, name,
 * hero type, troop type, initial count, buff and halo fields by position. The troop type then
 * selects the animation table, the crit and normal skills from the battle field, and whether the
 * unit fights up close or shoots. Animation images are loaded into the shared image table as each
 * animation is created.
 */
package com.lorlevo.battle.object;

import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class SoldierFactory {

	private static final int BUFF = 9;
	private static final int HALO = 10;
	private static final int HERO_TYPE = 2;
	private static final int ID = 0;
	private static final int INIT = 4;
	private static final int NAME = 1;
	private static final int NEW_TROOP_TYPE = 11;
	private static final int TROOP_TYPE = 3;
	private static final String regex = "_";
	
	
	public static Soldier createSoldier( AnimationGroupData data, Hashtable tmpImage, BattleField bf, Fighter params, String temp) {
		int id = 0, heroType =0, initNum = 0, buff = 0, troopType = 0;
		String heroName =null;
		int halo = 0;
		String[] str = TextUtil.split( temp, regex);
		try {
			// Fields are picked by index: indexes 5 to 8 and 11 match no case and are ignored, and
			// a short record leaves the remaining values at 0 or null.
			for (int i = 0; i < str.length; i++) {
				switch (i) {
				case ID:
					id = Integer.parseInt(str[i]);
					break;
				case NAME:
					heroName = str[i];
					break;
				case HERO_TYPE:
					heroType = Integer.parseInt(str[i]);
					break;
				case TROOP_TYPE:
					troopType = Integer.parseInt(str[i]);
					break;
				case INIT:
					initNum = Integer.parseInt(str[i]);
					break;
				case BUFF:
					buff = Integer.parseInt(str[i]);
					break;
				case HALO:
					halo = Integer.parseInt(str[i]);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String[][] troopAnis = BattleInfo.getInstance().getTroopAnimationNames( troopType);
		Animation[][] anis = new Animation[ troopAnis.length][];
		String s;
		for ( int i = 0; i < anis.length; i++) {
			anis[ i] = new Animation[ troopAnis[ i].length];
			for ( int ii = 0; ii < anis[ i].length; ii++) {
				// Null or empty names leave null slots in that row of the table.
				if ( troopAnis[ i][ ii] != null && troopAnis[ i][ ii].length() > 0) {
					anis[ i][ ii] = new Animation( data.getAnimationIndex( troopAnis[ i][ ii]), data, tmpImage);
					LoadUtil.loadAnimationResources( anis[ i][ ii], tmpImage);
				}
			}
		}
		
		s = BattleInfo.getInstance().getHaloAnimationName( halo);
		Animation haloAni = null;
		// A halo is built only when its name maps to a known animation index; otherwise haloAni
		// stays null and paint skips it.
		if ( s != null && data.getAnimationIndex( s) != -1) {
			haloAni = new Animation( data.getAnimationIndex( s), data, tmpImage);
			LoadUtil.loadAnimationResources( haloAni, tmpImage);
		}


		Skill critSkill = bf.getSkill(
						id,
						BattleInfo.getInstance().getTroopCritSkillId(
								troopType));
		Skill normalSkill = 
					bf.getSkill( 
							id,
							BattleInfo
							.getInstance()
							.getTroopNormalSkillId(
									troopType));
		
		Soldier soldier;
		// troop type 0 is a melee soldier, anything else shoots
		if ( BattleInfo.getInstance().getTroopType( troopType) == 0) {
			soldier = new Soldier(
							bf.getLayer(), 
							params,
							id, 
							heroName,
							heroType,
							initNum,
							buff,
							anis,
							haloAni,
							normalSkill,
							critSkill); 
		} else {
			// Shooters get per-troop-type shift values, which GunSoldier keeps as the muzzle
			// offset for Gun.fire.
			int xy =BattleInfo.getInstance().getShootShiftXY( troopType);
			int z = BattleInfo.getInstance().getShootShiftZ( troopType);
			soldier = new GunSoldier(
					bf.getLayer(), 
					params,
					id, 
					heroName,
					heroType,
					initNum,
					buff,
					anis,
					haloAni,
					normalSkill,
					critSkill,
					xy, z);
		}
		return soldier;
	}
}
