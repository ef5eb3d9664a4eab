package com.ixlaRo.bean.reader;

import com.common.valueObject.KeyValueBean;

import java.io.DataInputStream;
import java.io.IOException;

public class KeyValueBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(KeyValueBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setId(dis.readUTF());
		}
		bean.setValue(dis.readInt());
	}
}
