/*
 * Reads up to five optional parts of a BattleTargetBean, each behind its own boolean flag and
 * filled by its own reader from the same stream. The resource point part nests further, reading
 * its own flagged ResourcePointBean and SimpleFieldBean.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleResourcePointBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.SimpleCityBean;
import com.common.valueObject.SimpleFieldBean;
import com.common.valueObject.SweepBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleTargetBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BattleTargetBean bean, DataInputStream dis) throws IOException {
		// The reader accepts any combination, from none of the five parts to all of them, so a
		// caller must check each getter for null.
		if (dis.readBoolean()) {
			SimpleCityBean city = new SimpleCityBean();
			SimpleCityBeanReader.read(city, dis);
			bean.setCity(city);
		}
		if (dis.readBoolean()) {
			FiefInfoBean fief = new FiefInfoBean();
			FiefInfoBeanReader.read(fief, dis);
			bean.setFief(fief);
		}
		if (dis.readBoolean()) {
			SimpleFieldBean field = new SimpleFieldBean();
			SimpleFieldBeanReader.read(field, dis);
			bean.setField(field);
		}
		if (dis.readBoolean()) {
			BattleResourcePointBean resourcePoint = new BattleResourcePointBean();
			BattleResourcePointBeanReader.read(resourcePoint, dis);
			bean.setResourcePoint(resourcePoint);
		}
		if (dis.readBoolean()) {
			SweepBean sweep = new SweepBean();
			SweepBeanReader.read(sweep, dis);
			bean.setSweep(sweep);
		}
	}
}
