/*
 * Parses an effect step into a source id, an effect name and a list of target positions. One
 * Effect is built per position from the field at parse time, and submit hands them all to the
 * field together.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Effect;
import com.util.text.TextUtil;

public class EffectAction extends Action {
	
	private static final int ATTACK = 0;
	private static final int EFFECT_ID = 1;
	private static final int EFFECT_NAME = 2;
	private static final int TARGET = 3;

	private String effectName;
	private int attackId;
	private Effect[] effects;
	
	public EffectAction(BattleField field, String args) {
		String[] attributes = TextUtil.split(args, "_");
		int[][] positions = null;
		// -1 is the effect id passed on when the string has no second field.
		int effectId = -1;
		for (int i = 0; i < attributes.length; i++) {
			switch (i) {
				case ATTACK:
					this.attackId = Integer.parseInt(attributes[i]);
					break;
				case EFFECT_ID:
					effectId = Integer.parseInt(attributes[i]);
					break;
				case EFFECT_NAME:
					this.effectName = attributes[i];
					break;
				// Targets are dash-separated comma triples; the first entry of each is skipped and
				// the second and third form the position, so "5,3,4-6,2,2" gives (3,4) and (2,2).
				case TARGET:
					String[] targets = TextUtil.split(attributes[i], "-");
					positions = new int[targets.length][2];
					for (int j = 0; j < targets.length; j++) {
						String[] data = TextUtil.split(targets[j], ",");
						positions[j][0] = Integer.parseInt(data[1]);
						positions[j][1] = Integer.parseInt(data[2]);
					}
					break;
			}
		}
		effects = new Effect[positions.length];
		// Every effect shares the same effect id and differs only by position.
		for (int i = 0; i < effects.length; i++) {
			effects[i] = field.getEffect(effectId, positions[i]);
		}
	}

	public void submit(BattleField field) {
		field.effect(attackId, effectName, effects);
	}
}
