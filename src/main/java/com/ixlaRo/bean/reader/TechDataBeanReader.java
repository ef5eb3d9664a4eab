package com.ixlaRo.bean.reader;

import com.common.valueObject.TechDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TechDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TechDataBean bean, DataInputStream dis) throws IOException {
		bean.setFuncValue(dis.readInt());
		bean.setType(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setCd(dis.readInt());
	}
}
