package com.lorlevo.fight.view;

/**
 * Actions of a wild field row: look up its defenders, or view it on the map.
 */
public interface PlunderFieldModel {
	void getDefend();

	void view();
}
