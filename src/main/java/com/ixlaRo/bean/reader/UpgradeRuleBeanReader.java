package com.ixlaRo.bean.reader;

import com.common.valueObject.UpgradeRuleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpgradeRuleBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(UpgradeRuleBean bean, DataInputStream dis) throws IOException {
		bean.setCount(dis.readInt());
		bean.setBoostAtt(dis.readInt());
		bean.setSuccessRate(dis.readInt());
		bean.setAddSuccessRate(dis.readInt());
	}
}
