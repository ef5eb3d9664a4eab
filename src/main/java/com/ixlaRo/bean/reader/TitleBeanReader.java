/*
 * Decodes a TitleBean: two salary ints, two optional name strings, then the prestige and honor
 * requirements as 8-byte longs.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TitleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitleBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TitleBean bean, DataInputStream dis) throws IOException {
		bean.setSalaryCopper(dis.readInt());
		bean.setSalaryFood(dis.readInt());
		if (dis.readBoolean()) {
			bean.setJieName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		// Both requirements are longs, so this tail takes 16 bytes.
		bean.setNeedPrestige(dis.readLong());
		bean.setNeedHonor(dis.readLong());
	}
}
