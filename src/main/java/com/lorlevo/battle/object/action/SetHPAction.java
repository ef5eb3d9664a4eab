/*
 * Reads two whitespace-trimmed long values, the attacking and the defending HP totals, and writes
 * both to the field on submit.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class SetHPAction extends Action {
	
	private long attackHp;
	private long defenceHp;

	public SetHPAction(String args) {
		String[] attributes = TextUtil.split(args, "_");
		// Needs at least two fields: the first is the attack side and the second the defence side.
		this.attackHp = Long.parseLong(attributes[0].trim());
		this.defenceHp = Long.parseLong(attributes[1].trim());
	}

	public void submit(BattleField field) {
		field.setAttackHp(attackHp);
		field.setDefenceHp(defenceHp);
	}
}
