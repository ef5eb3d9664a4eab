package com.ixlaRo.bean.reader;

import com.common.valueObject.DepartItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DepartItemBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(DepartItemBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setItem(dis.readUTF());
		}
		bean.setItemMin(dis.readInt());
		bean.setItemMax(dis.readInt());
	}
}
