/*
 * Fills a RankLegionBean: the rank, an optional legion name behind a presence flag, then nation
 * id, member count and prestige as ints.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RankLegionBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RankLegionBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RankLegionBean bean, DataInputStream dis) throws IOException {
		bean.setRank(dis.readInt());
		if (dis.readBoolean()) {
			bean.setLegionName(dis.readUTF());
		}
		bean.setNationId(dis.readInt());
		bean.setMemberCount(dis.readInt());
		bean.setPrestige(dis.readInt());
	}
}
