/*
 * Decodes a LegionBattleReport: an optional report URL and the group number, then optional winner
 * and loser legion names.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBattleReport;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionBattleReportReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionBattleReport bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			bean.setReportUrl(dis.readUTF());
		}
		bean.setGroupNum(dis.readInt());
		if (dis.readBoolean()) {
			bean.setWinLegionName(dis.readUTF());
		}
		// The loser name is last, so a false flag here ends the record.
		if (dis.readBoolean()) {
			bean.setFailLegionName(dis.readUTF());
		}
	}
}
