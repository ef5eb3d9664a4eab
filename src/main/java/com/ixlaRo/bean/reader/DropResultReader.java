/*
 * Decodes a DropResult: two optional arrays, player items and then key-value equips, followed by
 * four int amounts. Each array is a presence flag, an int length and, for each element, a flag
 * plus that element's encoding, which PlayerItemReader or KeyValueBeanReader consumes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;

public class DropResultReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(DropResult bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			PlayerItem[] items = new PlayerItem[dis.readInt()];
			for (int i = 0; i < items.length; i++) {
				// A false element flag leaves that slot null, so code walking the items must allow
				// null entries.
				if (dis.readBoolean()) {
					items[i] = new PlayerItem();
					PlayerItemReader.read(items[i], dis);
				}
			}
			bean.setItems(items);
		}
		if (dis.readBoolean()) {
			KeyValueBean[] equips = new KeyValueBean[dis.readInt()];
			for (int i = 0; i < equips.length; i++) {
				if (dis.readBoolean()) {
					equips[i] = new KeyValueBean();
					KeyValueBeanReader.read(equips[i], dis);
				}
			}
			bean.setEquips(equips);
		}
		// These four ints come after both arrays, so any byte miscount in an element reader shifts
		// all four.
		bean.setCopper(dis.readInt());
		bean.setFood(dis.readInt());
		bean.setExp(dis.readInt());
		bean.setPrestige(dis.readInt());
	}
}
