package com.ixlaRo.bean.reader;

import com.common.valueObject.VipInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class VipInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(VipInfoBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setMainDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setDetailDesc(dis.readUTF());
		}
	}
}
