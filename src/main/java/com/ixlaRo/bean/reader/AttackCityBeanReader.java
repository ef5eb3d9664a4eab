/*
 * Reads an AttackCityBean: three ints with no flags, then two strings, each read only when its
 * preceding boolean flag is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AttackCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class AttackCityBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(AttackCityBean bean, DataInputStream dis) throws IOException {
		bean.setType(dis.readInt());
		bean.setCityId(dis.readInt());
		bean.setNationId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setReportUrl(dis.readUTF());
		}
	}
}
