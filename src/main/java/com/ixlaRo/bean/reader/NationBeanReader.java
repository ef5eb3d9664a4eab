/*
 * Decodes a NationBean field by field; each nullable string carries a leading presence flag, while
 * the numeric fields are always present.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class NationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(NationBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setCurrCityCount(dis.readInt());
		bean.setNationId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setFlag(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setKingName(dis.readUTF());
		}
		bean.setPopulation(dis.readInt());
		if (dis.readBoolean()) {
			bean.setAnnouncement(dis.readUTF());
		}
		bean.setCurrPosition(dis.readInt());
		bean.setTotalNationCount(dis.readInt());
		// dayCopper and dayFood are 8-byte longs while copper and food are 4-byte ints, so
		// swapping the read types would misalign every later field.
		bean.setDayCopper(dis.readLong());
		bean.setDayFood(dis.readLong());
		bean.setCopper(dis.readInt());
		bean.setFood(dis.readInt());
		bean.setMaxCityCount(dis.readInt());
		bean.setRate(dis.readInt());
	}
}
