/*
 * Reads a ServerBean: the id, an optional name, the status, a recommend boolean, an optional IP
 * string, then the port.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ServerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ServerBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ServerBean bean, DataInputStream dis) throws IOException {
		bean.setId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setStatus(dis.readInt());
		// recommend is a value, not a presence flag; the flag for ip follows it.
		bean.setRecommend(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setIp(dis.readUTF());
		}
		bean.setPort(dis.readInt());
	}
}
