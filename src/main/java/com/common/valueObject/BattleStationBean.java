/*
 * Aggregates one battle entry from other protocol beans: the target, the starting player and fief,
 * an id, the leading hero's name, an end time, and the attacking and defending march lists. It
 * only holds references, so a change made through a returned nested bean or array is seen by every
 * holder of this bean.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by BattleStationBeanReader.
 */
public class BattleStationBean {
	private BattleTargetBean target;
	private PlayerInfoBean startPlayer;
	private int id;
	private String firstHeroName;
	private FiefInfoBean startFief;
	private long endTime;
	/**
	 * The setters store the array reference itself without copying it, and the getters hand back
	 * that same array; a list that was never set is null rather than empty.
	 */
	private MarchHeroesBean[] attackMarches;
	private MarchHeroesBean[] defendMarches;

	public BattleTargetBean getTarget() {
		return target;
	}

	public void setTarget(BattleTargetBean target) {
		this.target = target;
	}

	public PlayerInfoBean getStartPlayer() {
		return startPlayer;
	}

	public void setStartPlayer(PlayerInfoBean startPlayer) {
		this.startPlayer = startPlayer;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFirstHeroName() {
		return firstHeroName;
	}

	public void setFirstHeroName(String firstHeroName) {
		this.firstHeroName = firstHeroName;
	}

	public FiefInfoBean getStartFief() {
		return startFief;
	}

	public void setStartFief(FiefInfoBean startFief) {
		this.startFief = startFief;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public MarchHeroesBean[] getAttackMarches() {
		return attackMarches;
	}

	public void setAttackMarches(MarchHeroesBean[] attackMarches) {
		this.attackMarches = attackMarches;
	}

	public MarchHeroesBean[] getDefendMarches() {
		return defendMarches;
	}

	public void setDefendMarches(MarchHeroesBean[] defendMarches) {
		this.defendMarches = defendMarches;
	}
}
