/*
 * Decodes a MainQuestBean: flag-guarded award text, a finish boolean, flag-guarded script, target
 * and description, the quest id, then a flag-guarded name.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MainQuestBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MainQuestBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MainQuestBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setAwardDesc(dis.readUTF());
		}
		bean.setFinish(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setScript(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setTarget(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setQuestDesc(dis.readUTF());
		}
		// Here the quest id sits between the description and the name, a different order from
		// DailyQuestBeanReader.
		bean.setQuestId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setQuestName(dis.readUTF());
		}
	}
}
