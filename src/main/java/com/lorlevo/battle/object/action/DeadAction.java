/*
 * Parses an id and a count from an underscore-separated string and, on submit, passes both to the
 * field's dead handler.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class DeadAction extends Action {

	private static final int ID = 0;
	private static final int NUM = 1;

	private int id;
	private int num;

	public DeadAction(String args) {
		String[] attributes = TextUtil.split(args, "_");
		// A missing trailing field stays zero, and extra fields are ignored.
		for (int i = 0; i < attributes.length; i++) {
			switch (i) {
			case ID:
				this.id = Integer.parseInt(attributes[i]);
				break;
			case NUM:
				this.num = Integer.parseInt(attributes[i]);
				break;
			}
		}
	}

	public void submit(BattleField field) {
		field.dead(id, num);
	}
}
