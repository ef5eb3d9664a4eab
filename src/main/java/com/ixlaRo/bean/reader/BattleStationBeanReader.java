/*
 * Reads a BattleStationBean by mixing flag-guarded nested beans, each filled by its own reader
 * from the same stream, with unflagged id and endTime values. Any field-order mismatch with the
 * writer shifts every value read after it.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.BattleStationBean;
import com.common.valueObject.BattleTargetBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class BattleStationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(BattleStationBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			BattleTargetBean target = new BattleTargetBean();
			BattleTargetBeanReader.read(target, dis);
			bean.setTarget(target);
		}
		if (dis.readBoolean()) {
			PlayerInfoBean startPlayer = new PlayerInfoBean();
			PlayerInfoBeanReader.read(startPlayer, dis);
			bean.setStartPlayer(startPlayer);
		}
		bean.setId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setFirstHeroName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			FiefInfoBean startFief = new FiefInfoBean();
			FiefInfoBeanReader.read(startFief, dis);
			bean.setStartFief(startFief);
		}
		bean.setEndTime(dis.readLong());
		if (dis.readBoolean()) {
			// Arrays use two levels of flags: one for the array, then one per element, so absent
			// elements stay null inside an array of the sent length. Example: true, 2, false, true
			// then a march gives [null, march]. A negative length throws
			// NegativeArraySizeException.
			MarchHeroesBean[] attackMarches = new MarchHeroesBean[dis.readInt()];
			for (int i = 0; i < attackMarches.length; i++) {
				if (dis.readBoolean()) {
					attackMarches[i] = new MarchHeroesBean();
					MarchHeroesBeanReader.read(attackMarches[i], dis);
				}
			}
			bean.setAttackMarches(attackMarches);
		}
		if (dis.readBoolean()) {
			MarchHeroesBean[] defendMarches = new MarchHeroesBean[dis.readInt()];
			for (int i = 0; i < defendMarches.length; i++) {
				if (dis.readBoolean()) {
					defendMarches[i] = new MarchHeroesBean();
					MarchHeroesBeanReader.read(defendMarches[i], dis);
				}
			}
			bean.setDefendMarches(defendMarches);
		}
	}
}
