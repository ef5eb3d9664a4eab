/*
 * Reads six ints, 24 bytes, with no presence flags; a change in field order on either side
 * silently shifts every later value.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BuildingDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BuildingDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BuildingDataBean bean, DataInputStream dis) throws IOException {
		bean.setEffectNumber(dis.readInt());
		bean.setCd(dis.readInt());
		bean.setFood(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setType(dis.readInt());
	}
}
