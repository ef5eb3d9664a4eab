/*
 * Parses a move step into an id, a target cell and a duration, and on submit asks the field to
 * move that element over the given time.
 */
package com.lorlevo.battle.object.action;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.BattleField;
import com.util.text.TextUtil;

public class MoveAction extends Action {
	
	private static final int ID = 0;
	private static final int POSITION = 1;
	private static final int TIME = 2;

	private int id;
	private int x;
	private int y;
	private int time;

	public MoveAction(String args) {
		String[] attributes = TextUtil.split(args, "_");
		this.id = Integer.parseInt(attributes[ID]);
		String[] position = TextUtil.split(attributes[POSITION], ",");
		this.x = Integer.parseInt(position[0]);
		this.y = Integer.parseInt(position[1]);
		// Scales the duration by 100 over the canvas rate with integer division; for example 20 at
		// rate 50 gives 40.
		this.time = Integer.parseInt(attributes[TIME]) * 100 / FrameworkCanvas.rate;
	}

	public void submit(BattleField field) {
		field.move(id, x, y, time);
	}
}
