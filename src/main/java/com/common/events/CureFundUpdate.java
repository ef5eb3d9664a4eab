/*
 * Event carrying a cureFund amount and a maxFund value. Only cureFund has a getter.
 */
package com.common.events;

public class CureFundUpdate {
	private int cureFund;
	private int maxFund;

	public int getCureFund() {
		return cureFund;
	}

	public void setCureFund(int cureFund) {
		this.cureFund = cureFund;
	}

	public void setMaxFund(int maxFund) {
		this.maxFund = maxFund;
	}
}
