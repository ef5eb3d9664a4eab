/*
 * Fills a SimpleCityBean: id, nation id, an optional nation flag string, then the coordinates,
 * type, current fiefs, and effect type and number as ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleCityBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SimpleCityBean bean, DataInputStream dis) throws IOException {
		bean.setId(dis.readInt());
		bean.setNationId(dis.readInt());
		// This is the only optional string; when it is absent, the next bytes are the x
		// coordinate.
		if (dis.readBoolean()) {
			bean.setNationFlag(dis.readUTF());
		}
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
		bean.setType(dis.readInt());
		bean.setCurrFiefs(dis.readInt());
		bean.setEffectType(dis.readInt());
		bean.setEffectNumber(dis.readInt());
	}
}
