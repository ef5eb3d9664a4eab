/*
 * Holds the state around creating a nation: the NationBean itself, a finish time, a count of
 * remaining NPC attacks, the next NPC time and a protect time.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by CreateNationBeanReader.
 */
public class CreateNationBean {
	private NationBean nationBean;
	/**
	 * All three times are longs while remainNpcAttacks is an int. A count of 0 and a time of 0 are
	 * also what a bean that was never filled reads.
	 */
	private long finishTime;
	private int remainNpcAttacks;
	private long nextNpcTime;
	private long protectTime;

	public NationBean getNationBean() {
		return nationBean;
	}

	public void setNationBean(NationBean nationBean) {
		this.nationBean = nationBean;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public int getRemainNpcAttacks() {
		return remainNpcAttacks;
	}

	public void setRemainNpcAttacks(int remainNpcAttacks) {
		this.remainNpcAttacks = remainNpcAttacks;
	}

	public long getNextNpcTime() {
		return nextNpcTime;
	}

	public void setNextNpcTime(long nextNpcTime) {
		this.nextNpcTime = nextNpcTime;
	}

	public long getProtectTime() {
		return protectTime;
	}

	public void setProtectTime(long protectTime) {
		this.protectTime = protectTime;
	}
}
