package com.ixlaRo.bean.reader;

import com.common.valueObject.TroopAddBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TroopAddBeanReader {
	/**
	 * No field goes over the wire.
	 */
	public static void read(TroopAddBean bean, DataInputStream dis) throws IOException {
	}
}
