/*
 * Decodes a MapCityBean: city name, coordinates and id, then nation name, id and flag. After these
 * come a block of ints for defends, fiefs, wall, road, food and copper, then the duke and king
 * names and levels, tax, a battle boolean and the duke legion name.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MapCityBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MapCityBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MapCityBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setCityName(dis.readUTF());
		}
		bean.setX(dis.readInt());
		bean.setY(dis.readInt());
		bean.setCityId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setNationName(dis.readUTF());
		}
		bean.setNationId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setNationFlag(dis.readUTF());
		}
		// These eleven ints are read back to back with no flags, 44 bytes in all.
		bean.setCityType(dis.readInt());
		bean.setCurrDefends(dis.readInt());
		bean.setMaxDefends(dis.readInt());
		bean.setMaxFiefs(dis.readInt());
		bean.setCuffFiefs(dis.readInt());
		bean.setWall(dis.readInt());
		bean.setMaxWall(dis.readInt());
		bean.setRoad(dis.readInt());
		bean.setMaxRoad(dis.readInt());
		bean.setCityFood(dis.readInt());
		bean.setCityCopper(dis.readInt());
		if (dis.readBoolean()) {
			bean.setDukeName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setKing(dis.readUTF());
		}
		// The levels are read king first and then duke, the reverse of the name order above.
		bean.setKingLevel(dis.readInt());
		bean.setDukeLevel(dis.readInt());
		bean.setTax(dis.readInt());
		// hasBattle is a value boolean. The boolean read after it is the presence flag for the
		// legion name.
		bean.setHasBattle(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setDukeLegionName(dis.readUTF());
		}
	}
}
