package com.ixlaRo.bean.reader;

import com.common.valueObject.CancelBattleDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CancelBattleDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(CancelBattleDataBean bean, DataInputStream dis) throws IOException {
		bean.setNeedGold(dis.readInt());
		bean.setDayLimitCount(dis.readInt());
	}
}
