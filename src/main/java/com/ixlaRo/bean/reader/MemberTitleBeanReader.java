package com.ixlaRo.bean.reader;

import com.common.valueObject.MemberTitleBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MemberTitleBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MemberTitleBean bean, DataInputStream dis) throws IOException {
		bean.setCurrCount(dis.readInt());
		bean.setMaxCount(dis.readInt());
		bean.setTitleId(dis.readInt());
	}
}
