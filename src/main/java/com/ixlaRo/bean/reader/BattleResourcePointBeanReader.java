/*
 * Each nested bean is preceded by a presence flag; when it is true, a fresh bean is built and
 * filled by its own reader from the same stream, so those readers must consume exactly their bytes
 * for the reads after them to line up.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.ResourcePointBean;
import com.common.valueObject.SimpleFieldBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleResourcePointBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BattleResourcePointBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			ResourcePointBean point = new ResourcePointBean();
			ResourcePointBeanReader.read(point, dis);
			bean.setPoint(point);
		}
		if (dis.readBoolean()) {
			SimpleFieldBean field = new SimpleFieldBean();
			SimpleFieldBeanReader.read(field, dis);
			bean.setField(field);
		}
	}
}
