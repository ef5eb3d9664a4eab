package com.ixlaRo.bean.reader;

import com.common.valueObject.TitleHonorRankBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TitleHonorRankBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TitleHonorRankBean bean, DataInputStream dis) throws IOException {
		bean.setRank(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setHonor(dis.readInt());
	}
}
