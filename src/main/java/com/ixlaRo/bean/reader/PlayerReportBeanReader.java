package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerReportBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerReportBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerReportBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setReportUrl(dis.readUTF());
		}
	}
}
