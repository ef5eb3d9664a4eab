/*
 * Decodes a DailyQuestBean made of four flag-guarded strings, a finished boolean and an int quest
 * id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DailyQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DailyQuestBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(DailyQuestBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setAwardDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setQuestName(dis.readUTF());
		}
		// This boolean is the value itself, not a presence flag, so no read depends on it.
		bean.setIsfinish(dis.readBoolean());
		bean.setQuestId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setTarget(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setQuestDesc(dis.readUTF());
		}
	}
}
