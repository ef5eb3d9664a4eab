package com.lorlevo.barracks.view;

/**
 * Cancels the production at the given queue index.
 */
public interface BarracksProduceRowModel {
	void cancel(int index);
}
