package com.ixlaRo.bean.reader;

import com.common.valueObject.TitlePrestigeRankBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitlePrestigeRankBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TitlePrestigeRankBean bean, DataInputStream dis) throws IOException {
		bean.setRank(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setPrestige(dis.readInt());
	}
}
