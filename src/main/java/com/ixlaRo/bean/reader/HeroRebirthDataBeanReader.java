/*
 * Decodes a HeroRebirthDataBean: quality and rebirth count, an optional item id string, then count
 * and copper ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroRebirthDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HeroRebirthDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(HeroRebirthDataBean bean, DataInputStream dis) throws IOException {
		bean.setQuality(dis.readInt());
		bean.setRebirthCount(dis.readInt());
		if (dis.readBoolean()) {
			bean.setItmeId(dis.readUTF());
		}
		bean.setCount(dis.readInt());
		bean.setCopper(dis.readInt());
	}
}
