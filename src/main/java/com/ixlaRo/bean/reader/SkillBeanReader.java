/*
 * Decodes a SkillBean: the troop id, three optional strings (name, description, condition
 * description) each behind its own flag, then the skill id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.SkillBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SkillBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(SkillBean bean, DataInputStream dis) throws IOException {
		bean.setTroopId(dis.readInt());
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setDesc(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setConDesc(dis.readUTF());
		}
		bean.setId(dis.readInt());
	}
}
