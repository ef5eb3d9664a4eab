package com.ixlaRo.bean.reader;

import com.common.valueObject.ResourcePointBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourcePointBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ResourcePointBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setAllianceFlag(dis.readUTF());
		}
	}
}
