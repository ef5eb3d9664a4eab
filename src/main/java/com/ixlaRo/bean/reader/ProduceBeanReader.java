package com.ixlaRo.bean.reader;

import com.common.valueObject.ProduceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ProduceBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ProduceBean bean, DataInputStream dis) throws IOException {
		bean.setType(dis.readInt());
		bean.setNumber(dis.readInt());
		bean.setMills(dis.readInt());
		bean.setCurr(dis.readInt());
		bean.setAllFinishTime(dis.readLong());
	}
}
