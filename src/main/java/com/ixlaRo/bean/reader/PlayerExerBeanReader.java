package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerExerBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerExerBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerExerBean bean, DataInputStream dis) throws IOException {
		bean.setRemain(dis.readInt());
		bean.setMaxExerId(dis.readInt());
	}
}
