package com.common.valueObject;

/**
 * Value object of the game protocol, filled by SweepInfoBeanReader.
 */
public class SweepInfoBean {
	private int remains;
	private SweepBean[] sweeps;

	public int getRemains() {
		return remains;
	}

	public void setRemains(int remains) {
		this.remains = remains;
	}

	public SweepBean[] getSweeps() {
		return sweeps;
	}

	public void setSweeps(SweepBean[] sweeps) {
		this.sweeps = sweeps;
	}
}
