/*
 * Reads a NationStatBean holding two optional nested beans, an attack-city bean and then a
 * battle-station bean. Each sits behind its own presence flag and is decoded by its own reader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.AttackCityBean;
import com.common.valueObject.BattleStationBean;
import com.common.valueObject.NationStatBean;

import java.io.DataInputStream;
import java.io.IOException;

public class NationStatBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(NationStatBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			AttackCityBean acBean = new AttackCityBean();
			AttackCityBeanReader.read(acBean, dis);
			bean.setAcBean(acBean);
		}
		// This flag is read only after the attack-city bytes are fully consumed.
		if (dis.readBoolean()) {
			BattleStationBean bsBean = new BattleStationBean();
			BattleStationBeanReader.read(bsBean, dis);
			bean.setBsBean(bsBean);
		}
	}
}
