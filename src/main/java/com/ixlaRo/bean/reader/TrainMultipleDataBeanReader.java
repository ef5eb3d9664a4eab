package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainMultipleDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainMultipleDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TrainMultipleDataBean bean, DataInputStream dis) throws IOException {
		bean.setNeedGold(dis.readInt());
		bean.setMultipleType(dis.readInt());
	}
}
