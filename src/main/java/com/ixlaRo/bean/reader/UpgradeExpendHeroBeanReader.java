/*
 * Fills an UpgradeExpendHeroBean from a stream: two ints, then two optional UTF strings.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.UpgradeExpendHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpgradeExpendHeroBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(UpgradeExpendHeroBean bean, DataInputStream dis) throws IOException {
		bean.setCount(dis.readInt());
		bean.setHeroCount(dis.readInt());
		// Each string is preceded by a boolean presence flag. When the flag is false, no string
		// bytes follow and the setter is skipped, so the bean keeps its prior value.
		if (dis.readBoolean()) {
			bean.setItemId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setFailNotDownItemId(dis.readUTF());
		}
	}
}
