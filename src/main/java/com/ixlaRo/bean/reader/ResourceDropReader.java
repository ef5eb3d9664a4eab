package com.ixlaRo.bean.reader;

import com.common.valueObject.ResourceDrop;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourceDropReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ResourceDrop bean, DataInputStream dis) throws IOException {
		bean.setLevel(dis.readInt());
		bean.setType(dis.readInt());
	}
}
