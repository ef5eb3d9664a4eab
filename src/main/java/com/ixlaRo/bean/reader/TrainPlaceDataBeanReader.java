package com.ixlaRo.bean.reader;

import com.common.valueObject.TrainPlaceDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TrainPlaceDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TrainPlaceDataBean bean, DataInputStream dis) throws IOException {
		bean.setTrainPlace(dis.readInt());
		bean.setGold(dis.readInt());
	}
}
