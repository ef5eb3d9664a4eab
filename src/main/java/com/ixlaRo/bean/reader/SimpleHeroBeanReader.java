/*
 * Reads a SimpleHeroBean: an optional name behind a presence flag, then level, job troop, troop id
 * and troop count as ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleHeroBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SimpleHeroBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setLevel(dis.readInt());
		bean.setJobTroop(dis.readInt());
		bean.setTroopId(dis.readInt());
		bean.setTroopCount(dis.readInt());
	}
}
