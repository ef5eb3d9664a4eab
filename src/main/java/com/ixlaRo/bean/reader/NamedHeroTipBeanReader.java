/*
 * Reads a NamedHeroTipBean: an optional nested city decoded by SimpleCityBeanReader, the appear
 * hour, an optional name, then quality and status.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NamedHeroTipBean;
import com.common.valueObject.SimpleCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class NamedHeroTipBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(NamedHeroTipBean bean, DataInputStream dis) throws IOException {
		// The city's bytes sit inline here, so its reader must consume them before appearHour is
		// read.
		if (dis.readBoolean()) {
			SimpleCityBean city = new SimpleCityBean();
			SimpleCityBeanReader.read(city, dis);
			bean.setCity(city);
		}
		bean.setAppearHour(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setQuality(dis.readInt());
		bean.setStatus(dis.readInt());
	}
}
