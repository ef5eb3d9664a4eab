/*
 * Reads an AthleticPlayer: the three names each come behind a boolean presence flag and are read
 * with readUTF only when it is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AthleticPlayer;

import java.io.DataInputStream;
import java.io.IOException;

public class AthleticPlayerReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(AthleticPlayer bean, DataInputStream dis) throws IOException {
		bean.setPlayerId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setLegionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setNationName(dis.readUTF());
		}
		// The four ints after the strings have no flags; a stream that ends early throws
		// EOFException.
		bean.setLevel(dis.readInt());
		bean.setRank(dis.readInt());
		bean.setIcon(dis.readInt());
		bean.setWinTimes(dis.readInt());
	}
}
