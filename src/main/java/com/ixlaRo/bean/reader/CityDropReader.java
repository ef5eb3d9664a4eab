/*
 * Fills a CityDrop with its int type and, when the following flag is true, with a nested
 * DropResult that DropResultReader decodes from the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityDrop;
import com.common.valueObject.DropResult;

import java.io.DataInputStream;
import java.io.IOException;

public class CityDropReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CityDrop bean, DataInputStream dis) throws IOException {
		bean.setType(dis.readInt());
		if (dis.readBoolean()) {
			DropResult drop = new DropResult();
			DropResultReader.read(drop, dis);
			bean.setDrop(drop);
		}
	}
}
