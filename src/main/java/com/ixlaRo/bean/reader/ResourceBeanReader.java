/*
 * Fills a ResourceBean from twelve consecutive ints with no optional fields, so the record always
 * takes 48 bytes.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ResourceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourceBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ResourceBean bean, DataInputStream dis) throws IOException {
		bean.setFood(dis.readInt());
		bean.setGold(dis.readInt());
		bean.setCopper(dis.readInt());
		bean.setSilver(dis.readInt());
		// Here dayCopper and dayFood are 4-byte ints, while NationBeanReader reads its fields of
		// the same names as longs, so the two layouts differ.
		bean.setDayCopper(dis.readInt());
		bean.setDayFood(dis.readInt());
		bean.setMaxPeople(dis.readInt());
		bean.setUsedPeople(dis.readInt());
		bean.setCopperCurrBuy(dis.readInt());
		bean.setFoodCurrBuy(dis.readInt());
		bean.setHourFood(dis.readInt());
		bean.setHourCopper(dis.readInt());
	}
}
