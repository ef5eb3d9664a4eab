/*
 * Reads a PlayerSkillBean: an optional nested SkillBean, an able boolean, then an optional int
 * array of hero ids.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerSkillBean;
import com.common.valueObject.SkillBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerSkillBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerSkillBean bean, DataInputStream dis) throws IOException {
		if (dis.readBoolean()) {
			SkillBean skill = new SkillBean();
			SkillBeanReader.read(skill, dis);
			bean.setSkill(skill);
		}
		bean.setAble(dis.readBoolean());
		if (dis.readBoolean()) {
			// The count comes before the ids; e.g. a count of 3 consumes 12 more bytes. Unlike the
			// object arrays, these ids carry no per-element flag.
			int[] heroIds = new int[dis.readInt()];
			for (int i = 0; i < heroIds.length; i++) {
				heroIds[i] = dis.readInt();
			}
			bean.setHeroIds(heroIds);
		}
	}
}
