package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBattleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionBattleBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionBattleBean bean, DataInputStream dis) throws IOException {
		bean.setGroupNum(dis.readInt());
		if (dis.readBoolean()) {
			bean.setLegionName(dis.readUTF());
		}
	}
}
