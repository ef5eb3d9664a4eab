package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionEventBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionEventBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionEventBean bean, DataInputStream dis) throws IOException {
		bean.setTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setContent(dis.readUTF());
		}
	}
}
