package com.ixlaRo.bean.reader;

import com.common.valueObject.ExpBookDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExpBookDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ExpBookDataBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setExpBookId(dis.readUTF());
		}
		bean.setAddExp(dis.readInt());
	}
}
