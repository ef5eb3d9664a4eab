package com.ixlaRo.bean.reader;

import com.common.valueObject.SweepBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SweepBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SweepBean bean, DataInputStream dis) throws IOException {
		bean.setIndex(dis.readInt());
		bean.setType(dis.readInt());
		bean.setLevel(dis.readInt());
	}
}
