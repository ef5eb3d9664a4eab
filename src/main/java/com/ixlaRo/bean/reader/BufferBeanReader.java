package com.ixlaRo.bean.reader;

import com.common.valueObject.BufferBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BufferBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BufferBean bean, DataInputStream dis) throws IOException {
		bean.setTypeId(dis.readInt());
		bean.setEndTime(dis.readLong());
	}
}
