package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerItem;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerItemReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerItem bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		bean.setCount(dis.readInt());
	}
}
