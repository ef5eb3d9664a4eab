package com.lorlevo.item.object;

import com.common.valueObject.PlayerItem;
import com.util.properties.Properties;

public class StorageItemList {
	/** 标签 */
	private int label;
	/** 标签名称 */
	private String labelName;
	/** 道具列表 */
	private StorageItem[] items;

	public StorageItemList(Properties props, int label, PlayerItem[] items) {
		super();
		this.label = label;
		this.labelName = props.getProperties("宝库标签." + label);
		this.items = new StorageItem[items.length];
		for (int i = 0; i < items.length; i++) {
			this.items[i] = new StorageItem(items[i]);
		}
		sort();
	}

	/**
	 * 排序
	 */
	private void sort() {
		// Ascending by type sort value: any pair where items[i] ranks below items[j] is swapped,
		// so after all passes the lowest value comes first. The order of equal values is not
		// kept. Cost is n² comparisons.
		for (int i = 0; i < items.length; i++) {
			for (int j = 0; j < items.length; j++) {
				if (items[i].getType().getSort() < items[j].getType().getSort()) {
					StorageItem tmp = items[i];
					items[i] = items[j];
					items[j] = tmp;
				}
			}
		}
	}

	public StorageItem[] addItem(PlayerItem item) {
		StorageItem[] newItems = new StorageItem[items.length + 1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		// The new item goes at the end and sort() then moves it into place.
		newItems[newItems.length - 1] = new StorageItem(item);
		items = newItems;
		sort();
		return items;
	}

	public StorageItem getItem(String itemId) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].getItem().getItemId().equals(itemId)) {
				return items[i];
			}
		}
		return null;
	}

	/**
	 * @return the items
	 */
	public StorageItem[] getItems() {
		return items;
	}

	/**
	 * @return the label
	 */
	public int getLabel() {
		return label;
	}

	public String getLabelName() {
		return labelName;
	}

	public StorageItem[] removeItem(String itemId) {
		int index = -1;
		// Stops at the first match. Later duplicates of the same id stay.
		for (int i = 0; index == -1 && i < items.length; i++) {
			if (items[i].getItem().getItemId().equals(itemId)) {
				index = i;
			}
		}
		if (index != -1) {
			StorageItem[] newItems = new StorageItem[items.length - 1];
			System.arraycopy(items, 0, newItems, 0, index);
			// Copies the tail past the removed slot. For example, with 5 items and index 2, the
			// new length is 4 and items[3..4] go to newItems[2..3]. The order stays sorted, so no
			// re-sort is needed.
			System.arraycopy(items, index + 1, newItems, index, newItems.length
					- index);
			items = newItems;
		}
		return items;
	}

}
