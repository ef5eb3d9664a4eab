/*
 * Reads a RankHeroBean in wire order: quality, rank, job troop, optional hero name, level,
 * optional player name, then four stat ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankHeroBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RankHeroBean bean, DataInputStream dis) throws IOException {
		bean.setQuality(dis.readInt());
		bean.setRank(dis.readInt());
		bean.setJobTroop(dis.readInt());
		if (dis.readBoolean()) {
			bean.setHeroName(dis.readUTF());
		}
		bean.setHeroLv(dis.readInt());
		// The player name sits between heroLv and growth, so it must be read at this point and not
		// at the end.
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setGrowth(dis.readInt());
		bean.setManage(dis.readInt());
		bean.setPower(dis.readInt());
		bean.setIntelli(dis.readInt());
	}
}
