package com.ixlaRo.bean.reader;

import com.common.valueObject.RebirthExpendHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RebirthExpendHeroBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(RebirthExpendHeroBean bean, DataInputStream dis) throws IOException {
		bean.setCount(dis.readInt());
		bean.setHeroCount(dis.readInt());
	}
}
