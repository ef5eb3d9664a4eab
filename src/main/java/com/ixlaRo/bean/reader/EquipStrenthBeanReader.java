package com.ixlaRo.bean.reader;

import com.common.valueObject.EquipStrenthBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EquipStrenthBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(EquipStrenthBean bean, DataInputStream dis) throws IOException {
		bean.setStartLv(dis.readInt());
		bean.setEndLv(dis.readInt());
		bean.setSafeSuccessRate(dis.readInt());
	}
}
