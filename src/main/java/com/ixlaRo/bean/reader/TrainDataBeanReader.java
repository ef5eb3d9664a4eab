package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TrainDataBean bean, DataInputStream dis) throws IOException {
		bean.setLv(dis.readInt());
		bean.setTwoHourCopper(dis.readInt());
		bean.setSixHourCopper(dis.readInt());
		bean.setTwelveHourGold(dis.readInt());
	}
}
