/*
 * Fills a CardInfoBean from the stream. Ints and booleans are read directly, while each string is
 * preceded by a boolean presence flag and then read with readUTF.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CardInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CardInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CardInfoBean bean, DataInputStream dis) throws IOException {
		bean.setPayNum(dis.readInt());
		// A false flag skips readUTF and leaves the consume code unset, so the next four bytes are
		// read as gold.
		if (dis.readBoolean()) {
			bean.setConsumeCode(dis.readUTF());
		}
		bean.setGold(dis.readInt());
		bean.setHotSale(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
	}
}
