/*
 * Groups a SimpleHeroBean array with a PlayerInfoBean and two int totals, heroSum and troopSum.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by MarchHeroesBeanReader.
 */
public class MarchHeroesBean {
	private SimpleHeroBean[] heroes;
	private PlayerInfoBean playerInfo;
	/**
	 * Not computed from heroes.length, so an array of 3 with a heroSum of 5 is stored as given.
	 */
	private int heroSum;
	private int troopSum;

	public SimpleHeroBean[] getHeroes() {
		return heroes;
	}

	public void setHeroes(SimpleHeroBean[] heroes) {
		this.heroes = heroes;
	}

	public PlayerInfoBean getPlayerInfo() {
		return playerInfo;
	}

	public void setPlayerInfo(PlayerInfoBean playerInfo) {
		this.playerInfo = playerInfo;
	}

	public int getHeroSum() {
		return heroSum;
	}

	public void setHeroSum(int heroSum) {
		this.heroSum = heroSum;
	}

	public int getTroopSum() {
		return troopSum;
	}

	public void setTroopSum(int troopSum) {
		this.troopSum = troopSum;
	}
}
