/*
 * Reads seven fixed-width values with no flags: six ints and finishTime as an eight-byte long, 32
 * bytes in all.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BuildingBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BuildingBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BuildingBean bean, DataInputStream dis) throws IOException {
		bean.setLevel(dis.readInt());
		bean.setStatus(dis.readInt());
		bean.setFinishTime(dis.readLong());
		bean.setType(dis.readInt());
		bean.setPosition(dis.readInt());
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
	}
}
