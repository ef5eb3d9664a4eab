/*
 * Fills a PlayerInfoBean from the stream. Each of the four strings (player name, legion name,
 * title name, legion flag) comes after a presence boolean, and every other field is an int read
 * unconditionally.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerInfoBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerInfoBean bean, DataInputStream dis) throws IOException {
		bean.setNationId(dis.readInt());
		bean.setLevel(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setOffice(dis.readInt());
		bean.setPlayerId(dis.readInt());
		bean.setHonor(dis.readInt());
		if (dis.readBoolean()) {
			bean.setLegionName(dis.readUTF());
		}
		bean.setLegionTitle(dis.readInt());
		bean.setCityCount(dis.readInt());
		bean.setFiefCount(dis.readInt());
		if (dis.readBoolean()) {
			bean.setTitleName(dis.readUTF());
		}
		bean.setPrestige(dis.readInt());
		bean.setRank(dis.readInt());
		bean.setIconId(dis.readInt());
		bean.setMaxTrainPlace(dis.readInt());
		bean.setCurrExp(dis.readInt());
		bean.setNeedExp(dis.readInt());
		// The legion flag is the last field, so a false here ends the record right after the
		// need-exp int.
		if (dis.readBoolean()) {
			bean.setLegionFlag(dis.readUTF());
		}
	}
}
