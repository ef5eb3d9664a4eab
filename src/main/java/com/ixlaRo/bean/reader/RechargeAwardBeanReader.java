package com.ixlaRo.bean.reader;

import com.common.valueObject.RechargeAwardBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RechargeAwardBeanReader {
	/**
	 * No field goes over the wire.
	 */
	public static void read(RechargeAwardBean bean, DataInputStream dis) throws IOException {
	}
}
