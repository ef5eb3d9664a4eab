package com.ixlaRo.bean.reader;

import com.common.valueObject.PvpRankInfo;

import java.io.DataInputStream;
import java.io.IOException;

public class PvpRankInfoReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PvpRankInfo bean, DataInputStream dis) throws IOException {
		bean.setRankId(dis.readInt());
		bean.setWinRate(dis.readInt());
		bean.setWinTimes(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
	}
}
