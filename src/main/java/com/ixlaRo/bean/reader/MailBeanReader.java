/*
 * Decodes a MailBean: server time, mail type and read state, five flag-guarded strings, then an
 * optional DropResult battle result and an optional FiefInfoBean enemy fief, each decoded by its
 * own reader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.DropResult;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MailBean;

import java.io.DataInputStream;
import java.io.IOException;

public class MailBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(MailBean bean, DataInputStream dis) throws IOException {
		bean.setServerTime(dis.readLong());
		bean.setMailType(dis.readInt());
		// The read state is a value boolean. Only the booleans that come before a readUTF or a
		// nested read are presence flags.
		bean.setReaded(dis.readBoolean());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setTitle(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setContent(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setMailId(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setBattleReport(dis.readUTF());
		}
		// Both nested parts come after all of the strings, so their readers start where the battle
		// report text ends.
		if (dis.readBoolean()) {
			DropResult battleResult = new DropResult();
			DropResultReader.read(battleResult, dis);
			bean.setBattleResult(battleResult);
		}
		if (dis.readBoolean()) {
			FiefInfoBean enemyFief = new FiefInfoBean();
			FiefInfoBeanReader.read(enemyFief, dis);
			bean.setEnemyFief(enemyFief);
		}
	}
}
