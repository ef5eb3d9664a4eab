/*
 * Decodes an ExerDataBean, whose only content is an optional array of ExerBean. Each element has
 * its own presence flag and is decoded by ExerBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ExerBean;
import com.common.valueObject.ExerDataBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExerDataBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ExerDataBean bean, DataInputStream dis) throws IOException {
		// When this flag is false, no length follows and setExers is not called.
		if (dis.readBoolean()) {
			ExerBean[] exers = new ExerBean[dis.readInt()];
			for (int i = 0; i < exers.length; i++) {
				if (dis.readBoolean()) {
					exers[i] = new ExerBean();
					ExerBeanReader.read(exers[i], dis);
				}
			}
			bean.setExers(exers);
		}
	}
}
