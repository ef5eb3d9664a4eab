package com.ixlaRo.bean.reader;

import com.common.valueObject.SecAwardBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SecAwardBeanReader {
	/**
	 * No field goes over the wire.
	 */
	public static void read(SecAwardBean bean, DataInputStream dis) throws IOException {
	}
}
