package com.ixlaRo.bean.reader;

import com.common.valueObject.SimpleFieldBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SimpleFieldBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SimpleFieldBean bean, DataInputStream dis) throws IOException {
		bean.setDistance(dis.readInt());
		bean.setType(dis.readInt());
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
	}
}
