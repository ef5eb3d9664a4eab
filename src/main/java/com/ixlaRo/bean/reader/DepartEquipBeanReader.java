/*
 * Decodes a DepartEquipBean: copper and food ints, an optional array of DepartItemBean, then the
 * int read by setQiangHuaShi.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.DepartItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DepartEquipBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(DepartEquipBean bean, DataInputStream dis) throws IOException {
		bean.setCopper(dis.readInt());
		bean.setFood(dis.readInt());
		if (dis.readBoolean()) {
			// A length of 0 gives an empty array, and a negative length throws
			// NegativeArraySizeException. Slots whose element flag is false stay null.
			DepartItemBean[] items = new DepartItemBean[dis.readInt()];
			for (int i = 0; i < items.length; i++) {
				if (dis.readBoolean()) {
					items[i] = new DepartItemBean();
					DepartItemBeanReader.read(items[i], dis);
				}
			}
			bean.setItems(items);
		}
		bean.setQiangHuaShi(dis.readInt());
	}
}
