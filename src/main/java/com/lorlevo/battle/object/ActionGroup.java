/*
 * Parses one action-group line into a start frame and a list of Actions, which submit applies to
 * the field in parse order.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.lorlevo.battle.object.action.Action;
import com.lorlevo.battle.object.action.ActionFactory;
import com.util.text.TextUtil;

import java.util.Vector;

public class ActionGroup {
	private Vector actions = new Vector();
	private int time;

	public ActionGroup(BattleField field,String showText) {
		String[] raws = TextUtil.split(showText, ":");
		// Multiplying before dividing keeps integer precision: a raw time of 30 with rate 50 gives
		// 3000 / 50 = 60 frames.
		time = Integer.parseInt(raws[0]) * 100/ FrameworkCanvas.rate;//将时间转换为帧数
		for (int i = 1; i < raws.length; i++) {
			if (raws[i].length() > 0) {
				String[] actionStrs = TextUtil.split(raws[i], "|");
				for (int j = 0; j < actionStrs.length; j++) {
					if (actionStrs[j].length() > 0) {
						// The field index i, starting at 1, is passed to ActionFactory as the
						// action type; empty fields and empty entries are skipped.
						actions.addElement(ActionFactory.createAction(field, i, actionStrs[j]));
					}
				}
			}
		}
	}

	public int getTime() {
		return time;
	}

	public void submit(BattleField field) {
		for (int i = 0; i < actions.size(); i++) {
			Action a = (Action) actions.elementAt(i);
			a.submit(field);
		}
	}
}
