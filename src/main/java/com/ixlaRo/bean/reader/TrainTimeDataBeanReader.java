package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainTimeDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainTimeDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TrainTimeDataBean bean, DataInputStream dis) throws IOException {
		bean.setType(dis.readInt());
		bean.setHour(dis.readInt());
	}
}
