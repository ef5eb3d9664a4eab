/*
 * Fills a TroopDataBean from a DataInputStream with fourteen fields in a fixed order: thirteen
 * big-endian ints and one long. The writer must emit exactly this sequence, or every later field
 * shifts.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TroopDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TroopDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TroopDataBean bean, DataInputStream dis) throws IOException {
		bean.setMoveSpeed(dis.readInt());
		bean.setType(dis.readInt());
		bean.setAttack(dis.readInt());
		bean.setDefend(dis.readInt());
		bean.setHp(dis.readInt());
		bean.setId(dis.readInt());
		bean.setBuildingLevel(dis.readInt());
		bean.setBuildingType(dis.readInt());
		bean.setPopulation(dis.readInt());
		bean.setFood(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setSoul(dis.readInt());
		// Time is the only eight-byte value. Reading it as an int would misalign the attack speed
		// that follows.
		bean.setTime(dis.readLong());
		bean.setAttackSpeed(dis.readInt());
	}
}
