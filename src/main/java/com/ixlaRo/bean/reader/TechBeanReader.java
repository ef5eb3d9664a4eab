/*
 * Fills a TechBean: level, type and fief id as ints, the finish time as an 8-byte long, then an
 * optional fief name.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TechBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TechBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TechBean bean, DataInputStream dis) throws IOException {
		bean.setLevel(dis.readInt());
		bean.setType(dis.readInt());
		bean.setFiefId(dis.readInt());
		bean.setFinishTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setFiefName(dis.readUTF());
		}
	}
}
