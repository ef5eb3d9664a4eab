/*
 * Decodes a MallItemBean: mall type and sort, two optional KeyValueBean arrays for required items
 * and equips, copper and gold prices, optional equip and item id strings, and the int id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MallItemBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MallItemBean bean, DataInputStream dis) throws IOException {
		bean.setMallType(dis.readInt());
		bean.setSort(dis.readInt());
		// Both requirement arrays use KeyValueBeanReader, so only their order separates items from
		// equips. A slot is null wherever its element flag is false.
		if (dis.readBoolean()) {
			KeyValueBean[] needItems = new KeyValueBean[dis.readInt()];
			for (int i = 0; i < needItems.length; i++) {
				if (dis.readBoolean()) {
					needItems[i] = new KeyValueBean();
					KeyValueBeanReader.read(needItems[i], dis);
				}
			}
			bean.setNeedItems(needItems);
		}
		if (dis.readBoolean()) {
			KeyValueBean[] needEquips = new KeyValueBean[dis.readInt()];
			for (int i = 0; i < needEquips.length; i++) {
				if (dis.readBoolean()) {
					needEquips[i] = new KeyValueBean();
					KeyValueBeanReader.read(needEquips[i], dis);
				}
			}
			bean.setNeedEquips(needEquips);
		}
		// The prices follow the arrays, so a misread length above would shift them.
		bean.setCopper(dis.readInt());
		bean.setGold(dis.readInt());
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		bean.setId(dis.readInt());
	}
}
