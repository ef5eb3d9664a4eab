/*
 * Decodes an ItemBean: three flag-guarded strings (item id, name, description), followed by gold,
 * sort and bag type ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ItemBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ItemBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		// All three ints are read after all of the strings, so an extra or missing string flag
		// shifts them.
		bean.setGold(dis.readInt());
		bean.setSort(dis.readInt());
		bean.setBagType(dis.readInt());
	}
}
