/*
 * Fills a NamedHeroInfoBean in a fixed field order; the name and the owning player's name each
 * come after a presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.NamedHeroInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class NamedHeroInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(NamedHeroInfoBean bean, DataInputStream dis) throws IOException {
		bean.setQuality(dis.readInt());
		bean.setNationId(dis.readInt());
		// A false flag skips readUTF and leaves the name setter uncalled.
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setLevel(dis.readInt());
		bean.setGrowth(dis.readInt());
		bean.setManage(dis.readInt());
		bean.setPower(dis.readInt());
		bean.setIntelli(dis.readInt());
		if (dis.readBoolean()) {
			bean.setBelongPlayer(dis.readUTF());
		}
	}
}
