/*
 * Decodes a march entry: an optional hero array, an optional player-info block, then the hero and
 * troop totals as ints. Each optional part is guarded by its own presence flag.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.MarchHeroesBean;
import com.common.valueObject.PlayerInfoBean;
import com.common.valueObject.SimpleHeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MarchHeroesBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MarchHeroesBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			SimpleHeroBean[] heroes = new SimpleHeroBean[dis.readInt()];
			for (int i = 0; i < heroes.length; i++) {
				// Each slot has its own presence flag, so the array can hold gaps; e.g. slot flags
				// true, false, true give [hero, null, hero].
				if (dis.readBoolean()) {
					heroes[i] = new SimpleHeroBean();
					SimpleHeroBeanReader.read(heroes[i], dis);
				}
			}
			bean.setHeroes(heroes);
		}
		if (dis.readBoolean()) {
			PlayerInfoBean playerInfo = new PlayerInfoBean();
			PlayerInfoBeanReader.read(playerInfo, dis);
			bean.setPlayerInfo(playerInfo);
		}
		bean.setHeroSum(dis.readInt());
		bean.setTroopSum(dis.readInt());
	}
}
