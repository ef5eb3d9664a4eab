package com.lorlevo.battle.object.action;

import com.lorlevo.battle.object.BattleField;

/**
 * One step of a battle replay, applied to the battle field when its turn comes.
 */
public abstract class Action {
	public abstract void submit(BattleField field);
}
