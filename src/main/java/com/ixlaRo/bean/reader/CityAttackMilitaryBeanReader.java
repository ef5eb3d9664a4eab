/*
 * Fills a CityAttackMilitaryBean with an eight-byte time, then the player name and the coordinate
 * text, each read only when the boolean before it is true.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.CityAttackMilitaryBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CityAttackMilitaryBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CityAttackMilitaryBean bean, DataInputStream dis) throws IOException {
		bean.setTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setCoord(dis.readUTF());
		}
	}
}
