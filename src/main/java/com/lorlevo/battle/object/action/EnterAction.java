/*
 * Parses an entry step into an id, a grid position and a facing, and on submit places the element
 * on the field through its enter call.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class EnterAction extends Action {

	private static final int ID = 0;
	private static final int POSITION = 1;
	private static final int DIRECTION = 2;

	private int id;
	private int x;
	private int y;
	/**
	 * Facing used when the string has no third field.
	 */
	private int direction = 1;

	public EnterAction(String args) {
		String[] attributes = TextUtil.split(args, "_");
		for (int i = 0; i < attributes.length; i++) {
			switch (i) {
				case ID:
					this.id = Integer.parseInt(attributes[i]);
					break;
				case POSITION:
					// The position is a comma pair; for example "4,7" gives x 4 and y 7.
					String[] position = TextUtil.split(attributes[i], ",");
					this.x = Integer.parseInt(position[0]);
					this.y = Integer.parseInt(position[1]);
					break;
				case DIRECTION:
					// maps the server's direction code to the field's direction value
					switch (Integer.parseInt(attributes[i])) {
						// Codes outside 1 to 8 match no case and keep the default of 1; for
						// example code 2 becomes 9.
						case 1:
							direction = 1;
							break;
						case 2:
							direction = 9;
							break;
						case 3:
							direction = 8;
							break;
						case 4:
							direction = 10;
							break;
						case 5:
							direction = 2;
							break;
						case 6:
							direction = 6;
							break;
						case 7:
							direction = 4;
							break;
						case 8:
							direction = 5;
							break;
					}
					break;
			}
		}
	}

	public void submit(BattleField field) {
		field.enter(id, x, y, direction);
	}
}
