/*
 * Decodes a LegionBattleStationBean: two optional MarchHeroesBean arrays, attacking and then
 * defending marches, each decoded by MarchHeroesBeanReader. These are followed by the end time,
 * the two legion names, an attack boolean and the battle id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.LegionBattleStationBean;
import com.common.valueObject.MarchHeroesBean;

import java.io.DataInputStream;
import java.io.IOException;

public class LegionBattleStationBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(LegionBattleStationBean bean, DataInputStream dis) throws IOException {
		// Attacking marches come first. Because both arrays share one element layout, swapping
		// them would assign the sides wrongly without any read error.
		if (dis.readBoolean()) {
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
		bean.setEndTime(dis.readLong());
		if (dis.readBoolean()) {
			bean.setAttackLegionName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setDefendLegionName(dis.readUTF());
		}
		// This boolean is the attack value itself, not a presence flag for the battle id.
		bean.setAttack(dis.readBoolean());
		bean.setBattleId(dis.readInt());
	}
}
