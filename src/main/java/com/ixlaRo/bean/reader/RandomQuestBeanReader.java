/*
 * Decodes a RandomQuestBean: two leading booleans, a cooldown int, optional award text, counters,
 * an optional quest name and description, then the free-change time.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RandomQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RandomQuestBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RandomQuestBean bean, DataInputStream dis) throws IOException {
		// appear and finish are plain values, not presence flags; the first presence flag is the
		// one before awardDesc.
		bean.setAppear(dis.readBoolean());
		bean.setFinish(dis.readBoolean());
		bean.setCdSeconds(dis.readInt());
		if (dis.readBoolean()) {
			bean.setAwardDesc(dis.readUTF());
		}
		bean.setStar(dis.readInt());
		bean.setTodayTimes(dis.readInt());
		bean.setMaxTimes(dis.readInt());
		if (dis.readBoolean()) {
			bean.setQuestName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setQuestDesc(dis.readUTF());
		}
		bean.setFreeChangeTime(dis.readInt());
	}
}
