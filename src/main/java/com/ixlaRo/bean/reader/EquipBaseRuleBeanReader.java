/*
 * Decodes an EquipBaseRuleBean as seven consecutive big-endian ints, 28 bytes in all, with no
 * optional parts.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipBaseRuleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipBaseRuleBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(EquipBaseRuleBean bean, DataInputStream dis) throws IOException {
		bean.setPart(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setRate(dis.readInt());
		bean.setItems(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setGold(dis.readInt());
		bean.setSuccessRate(dis.readInt());
	}
}
