package com.lorlevo.item.view;

import com.lorlevo.item.object.StorageItem;

/**
 * What is sped up in SpeedupView: a building, a tech or troops.
 */
public interface SpeedupModel {
	/** Total time in seconds. */
	int getAllFinishTime();

	/** Seconds left. */
	long getRestTime();

	/** Called once the time has run out while the view is open. */
	void finished();

	/** 0 building, 1 tech, other troops. */
	int getType();

	void finishWithGold();

	void use(StorageItem item);
}
