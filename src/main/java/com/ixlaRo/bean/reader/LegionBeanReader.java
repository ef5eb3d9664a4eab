/*
 * Decodes a LegionBean: name, change-name boolean, leader name, member counts, prestige, nation
 * and world ranks, announcement, then the legion and nation ids.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		// This boolean is stored as the change-name value and does not guard a following field.
		bean.setChangeName(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setLeaderName(dis.readUTF());
		}
		bean.setCurrMember(dis.readInt());
		bean.setMaxMember(dis.readInt());
		bean.setPrestige(dis.readInt());
		bean.setNationRank(dis.readInt());
		bean.setWorldRank(dis.readInt());
		if (dis.readBoolean()) {
			bean.setAnnounce(dis.readUTF());
		}
		bean.setId(dis.readInt());
		bean.setNationId(dis.readInt());
	}
}
