package com.lorlevo.item.view;

import com.lorlevo.item.object.ItemType;

/**
 * Action of an item row.
 */
public interface ItemRowModel {
	void action(ItemType type);
}
