package com.lorlevo.item.view;

import com.lorlevo.item.object.StorageItem;

/**
 * Use action of a speed-up item row.
 */
public interface SpeedupRowModel {
	void use(StorageItem item);
}
