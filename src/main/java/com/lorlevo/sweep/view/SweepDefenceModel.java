package com.lorlevo.sweep.view;

import com.common.valueObject.SweepBean;

/**
 * Asks for the defence list of a sweep target.
 */
public interface SweepDefenceModel {
	void requestDefenceList(SweepBean sweep);
}
