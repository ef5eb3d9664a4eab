package com.ixlaRo.bean.reader;

import com.common.valueObject.CityNationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityNationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CityNationBean bean, DataInputStream dis) throws IOException {
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
		bean.setNationId(dis.readInt());
		bean.setCapital(dis.readBoolean());
		bean.setCityId(dis.readInt());
	}
}
