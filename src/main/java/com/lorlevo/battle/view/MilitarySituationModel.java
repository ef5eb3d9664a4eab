package com.lorlevo.battle.view;

import com.common.valueObject.MarchBean;

/**
 * Buttons of a march row: speed up, recall, look up.
 */
public interface MilitarySituationModel {
	void speed(MarchBean march);

	void recall(MarchBean march);

	void lookup(MarchBean march);
}
