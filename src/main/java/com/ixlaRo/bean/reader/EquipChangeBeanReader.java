/*
 * Decodes an EquipChangeBean: an optional target id string, an int rate, then an optional array of
 * required PlayerItem entries, each decoded by PlayerItemReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipChangeBean;
import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipChangeBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(EquipChangeBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setAfterChangeId(dis.readUTF());
		}
		bean.setRate(dis.readInt());
		if (dis.readBoolean()) {
			// The length prefix sizes the array before any element is read. A length of zero gives
			// an empty array, and elements whose flag is false stay null.
			PlayerItem[] needItems = new PlayerItem[dis.readInt()];
			for (int i = 0; i < needItems.length; i++) {
				if (dis.readBoolean()) {
					needItems[i] = new PlayerItem();
					PlayerItemReader.read(needItems[i], dis);
				}
			}
			bean.setNeedItems(needItems);
		}
	}
}
