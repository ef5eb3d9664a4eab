/*
 * Reads a TowerItem: an optional nested TowerNpc parsed by TowerNpcReader, optional equip id and
 * item id strings, then the count.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;

import java.io.DataInputStream;
import java.io.IOException;

public class TowerItemReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(TowerItem bean, DataInputStream dis) throws IOException {
		// The npc record, including its own nested drop, must be fully consumed before the equip
		// flag.
		if (dis.readBoolean()) {
			TowerNpc fromNpc = new TowerNpc();
			TowerNpcReader.read(fromNpc, dis);
			bean.setFromNpc(fromNpc);
		}
		if (dis.readBoolean()) {
			bean.setEquipId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		bean.setCount(dis.readInt());
	}
}
