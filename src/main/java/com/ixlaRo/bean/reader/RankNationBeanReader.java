/*
 * Reads a RankNationBean: the ranking, an optional name guarded by a presence boolean, then city
 * count, population, win count and win rate, all ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankNationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankNationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RankNationBean bean, DataInputStream dis) throws IOException {
		bean.setRanking(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setCityCount(dis.readInt());
		bean.setPopulation(dis.readInt());
		bean.setWinCount(dis.readInt());
		bean.setWinRate(dis.readInt());
	}
}
