/*
 * Fills a TowerNpc: optional name and mission name strings, an optional nested DropResult decoded
 * by DropResultReader, then the id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.TowerNpc;

import java.io.DataInputStream;
import java.io.IOException;

public class TowerNpcReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TowerNpc bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setMissionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			DropResult drop = new DropResult();
			DropResultReader.read(drop, dis);
			bean.setDrop(drop);
		}
		// The id comes last, after the optional drop, so it is read whether or not a drop was
		// present.
		bean.setId(dis.readInt());
	}
}
