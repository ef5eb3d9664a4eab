/*
 * Decodes a ShopItem: gold, position, optional item id and equip id strings, label, a use-silver
 * boolean and the id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ShopItem;

import java.io.DataInputStream;
import java.io.IOException;

public class ShopItemReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ShopItem bean, DataInputStream dis) throws IOException {
		bean.setGold(dis.readInt());
		bean.setPosition(dis.readInt());
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		bean.setLabel(dis.readInt());
		// useSilver is the value itself, not a presence flag.
		bean.setUseSilver(dis.readBoolean());
		bean.setId(dis.readInt());
	}
}
