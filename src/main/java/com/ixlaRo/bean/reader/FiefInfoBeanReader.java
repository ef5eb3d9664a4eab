/*
 * Decodes a FiefInfoBean: fief name, level and status, owner name and level, fief and city ids, x
 * and y, and the city name. Each of the three strings is guarded by a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.FiefInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FiefInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(FiefInfoBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setFiefName(dis.readUTF());
		}
		bean.setLevel(dis.readInt());
		bean.setStatus(dis.readInt());
		if (dis.readBoolean()) {
			bean.setOwnerName(dis.readUTF());
		}
		bean.setOwnerLevel(dis.readInt());
		bean.setFiefId(dis.readInt());
		bean.setCityId(dis.readInt());
		// The coordinates are two separate ints, with x read before y.
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
	}
}
