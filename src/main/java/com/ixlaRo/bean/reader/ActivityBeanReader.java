/*
 * Reads an ActivityBean: each String is preceded by a boolean presence flag and read with readUTF
 * only when it is true, leaving the field untouched otherwise, while the boolean, long and int
 * values are read unconditionally.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ActivityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ActivityBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ActivityBean bean, DataInputStream dis) throws IOException {
		bean.setFinish(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setAwardDesc(dis.readUTF());
		}
		bean.setEndTime(dis.readLong());
		bean.setId(dis.readInt());
		bean.setSort(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setIcon(dis.readInt());
	}
}
