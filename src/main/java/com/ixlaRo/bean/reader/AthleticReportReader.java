/*
 * Reads an AthleticReport: two ints and two booleans come first as plain values, not presence
 * flags; only the two strings are guarded by a flag each.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AthleticReport;

import java.io.DataInputStream;
import java.io.IOException;

public class AthleticReportReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(AthleticReport bean, DataInputStream dis) throws IOException {
		bean.setPreRank(dis.readInt());
		bean.setAfterRank(dis.readInt());
		bean.setAsAttack(dis.readBoolean());
		bean.setWin(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setTargetName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setReportUrl(dis.readUTF());
		}
	}
}
