package com.ixlaRo.bean.reader;

import com.common.valueObject.ActivityPageBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ActivityPageBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ActivityPageBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setContent(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setTitle(dis.readUTF());
		}
	}
}
