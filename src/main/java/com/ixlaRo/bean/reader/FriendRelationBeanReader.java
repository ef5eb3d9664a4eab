/*
 * Decodes a FriendRelationBean: a flag-guarded player name, level, nation and icon ints, a
 * flag-guarded sex string, then the player id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FriendRelationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FriendRelationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(FriendRelationBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setPlayerLv(dis.readInt());
		bean.setNationId(dis.readInt());
		bean.setIconId(dis.readInt());
		// Sex arrives as text rather than an int, so it carries its own presence flag.
		if (dis.readBoolean()) {
			bean.setSex(dis.readUTF());
		}
		bean.setPlayerId(dis.readInt());
	}
}
