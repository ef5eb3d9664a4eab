/*
 * Decodes a MapMarchBean: a long end time, id, target and start coordinates, type, a long start
 * time, then an optional first hero name.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MapMarchBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MapMarchBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MapMarchBean bean, DataInputStream dis) throws IOException {
		bean.setEndTime(dis.readLong());
		bean.setId(dis.readInt());
		bean.setTargetX(dis.readInt());
		bean.setTargetY(dis.readInt());
		bean.setStartX(dis.readInt());
		bean.setStartY(dis.readInt());
		bean.setType(dis.readInt());
		// The start time is read after the type, not next to the end time.
		bean.setStartTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setFirstHeroName(dis.readUTF());
		}
	}
}
