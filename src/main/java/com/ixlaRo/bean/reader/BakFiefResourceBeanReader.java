package com.ixlaRo.bean.reader;

import com.common.valueObject.BakFiefResourceBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BakFiefResourceBeanReader {
	/**
	 * No field goes over the wire.
	 */
	public static void read(BakFiefResourceBean bean, DataInputStream dis) throws IOException {
	}
}
