/*
 * Fills a SimplePlayerInfoBean: icon id and level, an optional player name behind a presence
 * boolean, then the player id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimplePlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimplePlayerInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SimplePlayerInfoBean bean, DataInputStream dis) throws IOException {
		bean.setIconId(dis.readInt());
		bean.setLevel(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setPlayerId(dis.readInt());
	}
}
