package com.ixlaRo.bean.reader;

import com.common.valueObject.PointBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PointBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PointBean bean, DataInputStream dis) throws IOException {
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
	}
}
