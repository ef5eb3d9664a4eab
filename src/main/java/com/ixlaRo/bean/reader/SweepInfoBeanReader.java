/*
 * Reads a SweepInfoBean: the remaining count, then an optional array of SweepBean entries, each
 * with its own presence flag and parsed by SweepBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SweepBean;
import com.common.valueObject.SweepInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SweepInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SweepInfoBean bean, DataInputStream dis) throws IOException {
		bean.setRemains(dis.readInt());
		if (dis.readBoolean()) {
			SweepBean[] sweeps = new SweepBean[dis.readInt()];
			for (int i = 0; i < sweeps.length; i++) {
				// Absent entries stay null in the array.
				if (dis.readBoolean()) {
					sweeps[i] = new SweepBean();
					SweepBeanReader.read(sweeps[i], dis);
				}
			}
			bean.setSweeps(sweeps);
		}
	}
}
