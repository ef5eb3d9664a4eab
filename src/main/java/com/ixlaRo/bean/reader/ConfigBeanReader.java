package com.ixlaRo.bean.reader;

import com.common.valueObject.ConfigBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ConfigBeanReader {
	/**
	 * No field goes over the wire.
	 */
	public static void read(ConfigBean bean, DataInputStream dis) throws IOException {
	}
}
