/*
 * Reads a PvpRoomBean: the mode, two optional arrays of SimplePlayerInfoBean (attackers, then
 * defenders), optional room name and password strings, then the creator id, a long battle time and
 * the room id.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.SimplePlayerInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PvpRoomBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PvpRoomBean bean, DataInputStream dis) throws IOException {
		bean.setPvpMode(dis.readInt());
		if (dis.readBoolean()) {
			// The int after the flag sets the array size; each slot then has its own flag, so
			// absent players stay null.
			SimplePlayerInfoBean[] attacks = new SimplePlayerInfoBean[dis.readInt()];
			for (int i = 0; i < attacks.length; i++) {
				if (dis.readBoolean()) {
					attacks[i] = new SimplePlayerInfoBean();
					SimplePlayerInfoBeanReader.read(attacks[i], dis);
				}
			}
			bean.setAttacks(attacks);
		}
		if (dis.readBoolean()) {
			SimplePlayerInfoBean[] defends = new SimplePlayerInfoBean[dis.readInt()];
			for (int i = 0; i < defends.length; i++) {
				if (dis.readBoolean()) {
					defends[i] = new SimplePlayerInfoBean();
					SimplePlayerInfoBeanReader.read(defends[i], dis);
				}
			}
			bean.setDefends(defends);
		}
		if (dis.readBoolean()) {
			bean.setRoomName(dis.readUTF());
		}
		if (dis.readBoolean()) {
			bean.setRoomPwd(dis.readUTF());
		}
		bean.setRoomCreaterId(dis.readInt());
		// battleTime is an 8-byte long, the only non-int number in this record.
		bean.setBattleTime(dis.readLong());
		bean.setId(dis.readInt());
	}
}
