/*
 * Parses an attack step into attacker, target and skill, then replays the attack on the battle
 * field when submitted. The skill is looked up from the field while parsing, not at submit time.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.lorlevo.battle.object.Skill;
import com.util.text.TextUtil;

public class AttackAction extends Action {

	private static final int ATTACK = 0;
	private static final int TARGET = 1;
	private static final int CRIT = 2;
	private static final int SKILL_ID = 3;
	private static final int SKILL_NAME = 4;
	private static final int NEW_SKILL_ID = 5;

	private Skill skill;
	private int skillId;
	private String skillName;
	private int attackId;
	private int targetId;

	public AttackAction(BattleField field, String args) {
		String[] attributes = TextUtil.split(args, "_");
		// Fields are read by position, so a shorter string leaves the later fields at their
		// defaults, and a sixth or later field is ignored.
		for (int i = 0; i < attributes.length; i++) {
			switch (i) {
			case ATTACK:
				this.attackId = Integer.parseInt(attributes[i]);
				break;
			case TARGET:
				this.targetId = Integer.parseInt(attributes[i]);
				break;
			// Uses the attacker id parsed at index 0 earlier in this loop; "1" picks the crit
			// skill and any other value picks the normal skill.
			case CRIT:
				if ("1".equals(attributes[i])) {
					this.skill = field.getSoldier(attackId).getCritSkill();
				} else {
					this.skill = field.getSoldier(attackId).getNormalSkill();
				}
				break;
			case SKILL_ID:
				this.skillId = Integer.parseInt(attributes[i]);
				break;
			case SKILL_NAME:
				this.skillName = attributes[i];
				break;
			}
		}
		// A non-zero skill id overrides the crit or normal choice; for example "3_7_1_12_x" uses
		// skill 12 of soldier 3.
		if (skillId != 0) {
			this.skill = field.getSkill(attackId, skillId);
		}
	}

	public void submit(BattleField field) {
		field.attack(skill, attackId, targetId);
	}
}
