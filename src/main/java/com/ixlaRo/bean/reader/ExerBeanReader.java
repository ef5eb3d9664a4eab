/*
 * Decodes an ExerBean from two optional strings, an optional nested DropResult and then the int
 * exer id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.ExerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExerBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ExerBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setMissionName(dis.readUTF());
		}
		// DropResultReader consumes the whole drop, arrays included, before the exer id is read.
		if (dis.readBoolean()) {
			DropResult drop = new DropResult();
			DropResultReader.read(drop, dis);
			bean.setDrop(drop);
		}
		bean.setExerId(dis.readInt());
	}
}
