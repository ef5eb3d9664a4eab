/*
 * Decodes a CreateNationBean: an optional nested NationBean, then three longs and an int in a
 * fixed order.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CreateNationBean;
import com.common.valueObject.NationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CreateNationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CreateNationBean bean, DataInputStream dis) throws IOException {
		// NationBeanReader consumes all of the nation's bytes here, so the finish time read next
		// begins right after them.
		if (dis.readBoolean()) {
			NationBean nationBean = new NationBean();
			NationBeanReader.read(nationBean, dis);
			bean.setNationBean(nationBean);
		}
		bean.setFinishTime(dis.readLong());
		bean.setRemainNpcAttacks(dis.readInt());
		bean.setNextNpcTime(dis.readLong());
		bean.setProtectTime(dis.readLong());
	}
}
