/*
 * Event carrying one int count, which is zero until setCount is called.
 */
package com.common.events;

public class CancelBattleCountUpdate {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
