/*
 * Decodes a HeroWineDataBean: quality and wine count ints, followed by an optional array of
 * PlayerItem.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroWineDataBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;

public class HeroWineDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(HeroWineDataBean bean, DataInputStream dis) throws IOException {
		bean.setQuality(dis.readInt());
		bean.setWineCount(dis.readInt());
		if (dis.readBoolean()) {
			// The layout is a flag, then a length, then a flag and a PlayerItemReader body for
			// each slot. Slots whose flag is false stay null.
			PlayerItem[] items = new PlayerItem[dis.readInt()];
			for (int i = 0; i < items.length; i++) {
				if (dis.readBoolean()) {
					items[i] = new PlayerItem();
					PlayerItemReader.read(items[i], dis);
				}
			}
			bean.setItems(items);
		}
	}
}
