/*
 * Decodes a RechargeCardBean: a type int, an optional array of CardInfoBean entries each parsed by
 * CardInfoBeanReader, then three optional strings (request URL, card name, pay callback URL).
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RechargeCardBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RechargeCardBean bean, DataInputStream dis) throws IOException {
		bean.setType(dis.readInt());
		if (dis.readBoolean()) {
			CardInfoBean[] beans = new CardInfoBean[dis.readInt()];
			for (int i = 0; i < beans.length; i++) {
				// A false entry flag leaves beans[i] null and moves straight on to the next slot's
				// flag.
				if (dis.readBoolean()) {
					beans[i] = new CardInfoBean();
					CardInfoBeanReader.read(beans[i], dis);
				}
			}
			bean.setBeans(beans);
		}
		if (dis.readBoolean()) {
			bean.setRequestUrl(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setCardName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setPayCallBackUrl(dis.readUTF());
		}
	}
}
