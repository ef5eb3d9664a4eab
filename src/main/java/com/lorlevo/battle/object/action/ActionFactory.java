/*
 * Turns one step code and its underscore-separated argument string into the matching Action
 * object. Only the attack and hurt kinds receive the battle field, because they look up skills
 * while parsing.
 */
package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;

public class ActionFactory {

	private static final int ENTER = 1;
	private static final int MOVE = 2;
	private static final int ATTACK = 3;
	private static final int DEAD = 4;
	private static final int HURT = 5;
	private static final int HP = 6;

	/**
	 * Returns null for any step code other than 1 to 6.
	 */
	public static Action createAction(BattleField field, int step, String args) {
		Action result = null;
		switch (step) {
		case ENTER:
			result = new EnterAction(args);
			break;
		case MOVE:
			result = new MoveAction(args);
			break;
		case ATTACK:
			result = new AttackAction(field, args);
			break;
		case DEAD:
			result = new DeadAction(args);
			break;
		case HURT:
			result = new HurtAction(field, args);
			break;
		case HP:
			result = new SetHPAction(args);
			break;
		}
		return result;
	}
}
