package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerRank;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerRankReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerRank bean, DataInputStream dis) throws IOException {
		bean.setRank(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setScore(dis.readInt());
	}
}
