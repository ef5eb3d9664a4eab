/*
 * Decodes a MarchBean: id and type, an optional first hero name, an optional BattleTargetBean, an
 * optional SimpleHeroBean array, an optional starting FiefInfoBean, then the end time. Each nested
 * part is handed to its own reader on the same stream.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MarchBean;
import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MarchBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MarchBean bean, DataInputStream dis) throws IOException {
		bean.setId(dis.readInt());
		bean.setType(dis.readInt());
		if (dis.readBoolean()) {
			bean.setFirstHeroName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			BattleTargetBean target = new BattleTargetBean();
			BattleTargetBeanReader.read(target, dis);
			bean.setTarget(target);
		}
		// The hero array is a flag, an int length, then a flag and a SimpleHeroBeanReader body for
		// each slot. Slots whose flag is false stay null.
		if (dis.readBoolean()) {
			SimpleHeroBean[] heroes = new SimpleHeroBean[dis.readInt()];
			for (int i = 0; i < heroes.length; i++) {
				if (dis.readBoolean()) {
					heroes[i] = new SimpleHeroBean();
					SimpleHeroBeanReader.read(heroes[i], dis);
				}
			}
			bean.setHeroes(heroes);
		}
		if (dis.readBoolean()) {
			FiefInfoBean startFief = new FiefInfoBean();
			FiefInfoBeanReader.read(startFief, dis);
			bean.setStartFief(startFief);
		}
		// The end time is the final read, after every nested part has consumed its bytes.
		bean.setEndTime(dis.readLong());
	}
}
