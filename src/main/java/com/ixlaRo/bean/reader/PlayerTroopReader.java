package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerTroop;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerTroopReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerTroop bean, DataInputStream dis) throws IOException {
		bean.setTroopId(dis.readInt());
		bean.setCount(dis.readInt());
	}
}
