/*
 * Parses one hero's "_"-separated battle record into fixed figures, kept together with the hero's
 * side and player name.
 */
package com.lorlevo.battle.object;

import com.util.text.TextUtil;

public class BattleHeroResult {
	/**
	 * These are field indexes into the split record; fields 0 and 2 are not read, and a record
	 * needs at least nine fields.
	 */
	private final int HERO_NAME = 1;
	private final int TROOP = 3;
	private final int NUM = 4;
	private final int REMAIN = 5;
	private final int LEVEL = 6;
	private final int KILL = 7;
	private final int EXP = 8;
	
	private boolean attack;
	private String playerName;
	private String heroName;
	private int level;
	private int troopId;
	private int num;
	private int dead;
	private int kill;
	private int exp;
	
	public BattleHeroResult(boolean attack,String playerName, String data) {
		this.attack = attack;
		this.playerName = playerName;
		String[] str = TextUtil.split(data, "_");
		heroName = str[HERO_NAME];
		level = Integer.parseInt(str[LEVEL]);
		troopId = Integer.parseInt(str[TROOP]);
		num = Integer.parseInt(str[NUM]);
		// Stores losses, not survivors: num 500 with 320 remaining gives dead 180.
		dead = num - Integer.parseInt(str[REMAIN]);
		kill = Integer.parseInt(str[KILL]);
		exp = Integer.parseInt(str[EXP]);
	}
	
	public int getDead() {
		return dead;
	}
	
	public int getExp() {
		return exp;
	}
	
	public String getHeroName() {
		return heroName;
	}
	
	
	public int getKill() {
		return kill;
	}
	
	public int getLevel() {
		return level;
	}
	
	public int getNum() {
		return num;
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public int getTroopId() {
		return troopId;
	}
	
	public boolean isAttack() {
		return attack;
	}
	
}
