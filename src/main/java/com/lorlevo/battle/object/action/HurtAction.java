/*
 * Parses a damage step naming an attacker, an amount lost, a skill and one or more targets, then
 * on submit applies the same hurt once per target. Fields are read by fixed index, so the string
 * needs at least six underscore-separated fields.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Skill;
import com.util.text.TextUtil;

public class HurtAction extends Action {

	private static final int ATTACK = 0;
	private static final int LOST = 1;
	private static final int CRIT = 2;
	private static final int SKILL_ID = 3;
	private static final int SKILL_NAME = 4;
	private static final int TARGET = 5;
	private static final int NEW_SKILL_ID = 6;

	private Skill skill;
	private String skillName;
	private int attackId;
	private int lost;
	private int[] targetIds;
	private int[][] positions;

	public HurtAction(BattleField field, String args) {
		String[] attributes = TextUtil.split(args, "_");
		attackId = Integer.parseInt(attributes[ATTACK]);
		lost = Integer.parseInt(attributes[LOST]);
		int skillId = Integer.parseInt(attributes[SKILL_ID]);
		// Each target is id,x,y and targets are dash-separated, so "9,1,2-10,3,4" gives ids 9 and
		// 10 at (1,2) and (3,4).
		String[] targets = TextUtil.split(attributes[TARGET], "-");
		targetIds = new int[targets.length];
		positions = new int[targets.length][2];
		for (int i = 0; i < targets.length; i++) {
			String[] data = TextUtil.split(targets[i], ",");
			this.targetIds[i] = Integer.parseInt(data[0]);
			positions[i][0] = Integer.parseInt(data[1]);
			positions[i][1] = Integer.parseInt(data[2]);
		}
		// A non-zero skill id wins; otherwise the crit flag picks between the attacker's crit
		// skill and normal skill.
		if (skillId != 0) {
			this.skill = field.getSkill(attackId, skillId);
		} else {
			if ("1".equals(attributes[CRIT])) {
				this.skill = field.getSoldier(attackId).getCritSkill();
			} else {
				this.skill = field.getSoldier(attackId).getNormalSkill();
			}
		}
	}

	public void submit(BattleField field) {
		for (int i = 0; i < targetIds.length; i++) {
			// Each target receives the same lost amount from the same skill.
			field.hurt(attackId, skill, targetIds[i], lost);
		}
	}
}
