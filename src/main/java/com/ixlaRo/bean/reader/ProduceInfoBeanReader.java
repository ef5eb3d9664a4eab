/*
 * Reads a ProduceInfoBean: an optional array of ProduceBean entries, each decoded by
 * ProduceBeanReader, then the position int.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.ProduceBean;
import com.common.valueObject.ProduceInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ProduceInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(ProduceInfoBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			// A count of zero gives an empty array, which is still set on the bean; a false outer
			// flag leaves produces unset.
			ProduceBean[] produces = new ProduceBean[dis.readInt()];
			for (int i = 0; i < produces.length; i++) {
				if (dis.readBoolean()) {
					produces[i] = new ProduceBean();
					ProduceBeanReader.read(produces[i], dis);
				}
			}
			bean.setProduces(produces);
		}
		bean.setPosition(dis.readInt());
	}
}
