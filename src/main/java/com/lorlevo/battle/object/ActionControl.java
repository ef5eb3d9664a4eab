/*
 * Turns a CRLF-separated battle script into field setup plus a time-ordered queue of ActionGroups,
 * then plays that queue back one frame at a time. The constructor writes the header lines into the
 * BattleField and its BattleResult, creates a Soldier for each hero entry, and queues every later
 * line as an ActionGroup. update is called once per frame. It submits the head group when the
 * frame counter reaches that group's time, and returns true after a short pause once the queue is
 * empty.
 */
package com.lorlevo.battle.object;

import com.framework.midlet.FrameworkCanvas;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

public class ActionControl {
	private static final String fightersRegex = "!";
	private static final String groupsRegex = "|";
	private static final String fighterGroupRegex = ":";
	private static final String HPsRegex = ":";
	
	private BattleField field;
	private Vector groups = new Vector(); 
	private int timeCount;

	private final int INIT = 1;
	private final int LOST = 2;
	private final int RESULT = 3;
	private final int BONUS = 4;
	private final int ITEM = 5;
	private final int ATTACK = 6;//攻
	private final int DEFENCE = 7;//防
	private final int HP = 8;
	
	public ActionControl(AnimationGroupData animationGroupData, Hashtable images, String showText, BattleField field) {
		try {
			String str[] = TextUtil.split(showText, "\r\n");
			for (int i = 1; i < str.length; i++) {
				switch (i) {
				case INIT:
					field.setInitData(str[i]);
					break;
				case LOST:
					field.setLostData(str[i]);
					break;
				case RESULT:
					field.getResult().setResult(str[i]);
					break;
				case BONUS:
					field.getResult().setBonus(str[i]);
					break;
				case ITEM:
					field.getResult().setItems(str[i]);
					break;
				case ATTACK:
				case DEFENCE:
					boolean isAttack = true;
					if (i == DEFENCE) {
						isAttack = false;
					}
					// An attack or defence line lists fighters separated by "!", each written as
					// name:hero|hero; a fighter with no ":" part is skipped.
					String[] fighters = TextUtil.split(str[i], fightersRegex);
					for (int j = 0; j < fighters.length; j++) {
						String [] fighterGroup = TextUtil.split(fighters[j], fighterGroupRegex);
						if (fighterGroup.length > 1) {
							Fighter f = new Fighter(isAttack, fighterGroup[0]);
							String [] group = TextUtil.split(fighterGroup[1], groupsRegex);
							for (int k = 0; k < group.length; k++) {
								Soldier soldier = SoldierFactory.createSoldier(animationGroupData, images, field, f, group[k]);
								f.add(soldier);
								field.addSoldier(soldier);
								// Each hero entry goes to three places: its Fighter, the field's
								// soldier table by id, and the result's hero list.
								field.getResult().getHeros().addElement(new BattleHeroResult(isAttack, f.getName(), group[k]));
							}
						}
					}
					break;
				case HP:
					String[] hps = TextUtil.split(str[i], HPsRegex);
					field.setAttackMaxHp(Long.parseLong(hps[0]));
					field.setDefenceMaxHp(Long.parseLong(hps[1]));
					break;
				default:
					groups.addElement(new ActionGroup(field, str[i]));
					break;
				}
			}
			this.field = field;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean update() {
		timeCount++;
		if (!groups.isEmpty()) {
			ActionGroup group = (ActionGroup) groups.firstElement();
			// timeCount is not reset between groups, so group times count frames from the start of
			// playback, and at most one group is submitted per call even if several are due.
			if (timeCount >= group.getTime()) {//有动作组
				group.submit(field);
				groups.removeElement(group);
			}
			if (groups.isEmpty()) {//动画结束
				timeCount = 0;
			}
		} else {
			// Once the queue drains, the counter restarts at zero, and update returns true after
			// 1000 / FrameworkCanvas.rate more calls, e.g. 20 calls when rate is 50.
			if (timeCount >= 1000 / FrameworkCanvas.rate) {
				return true;
			}
		}
		return false;
	}
	
}
