/*
 * Decodes a HeroBean from a long flat record. It is mostly ints, with longs for times and
 * experience, two flag-guarded strings and a trailing value boolean. No nested reader is called,
 * so these reads make up the whole byte layout of one hero. FiefDataBeanReader calls this reader
 * for each present hero in its array.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.HeroBean;

import java.io.DataInputStream;
import java.io.IOException;

public class HeroBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(HeroBean bean, DataInputStream dis) throws IOException {
		bean.setGrowth(dis.readInt());
		bean.setLevel(dis.readInt());
		bean.setManage(dis.readInt());
		bean.setManageAdd(dis.readInt());
		bean.setPower(dis.readInt());
		bean.setIntelli(dis.readInt());
		bean.setId(dis.readInt());
		bean.setTroopId(dis.readInt());
		bean.setFiefId(dis.readInt());
		bean.setStatus(dis.readInt());
		bean.setCurrTroop(dis.readInt());
		bean.setStrength(dis.readInt());
		bean.setRebirthCount(dis.readInt());
		bean.setQuality(dis.readInt());
		bean.setSegmentCount(dis.readInt());
		bean.setPowerAdd(dis.readInt());
		bean.setIntelliAdd(dis.readInt());
		bean.setWineCount(dis.readInt());
		bean.setIconId(dis.readInt());
		// The name is the first optional string. When it is absent, the next int read is the job
		// troop.
		if (dis.readBoolean()) {
			bean.setName(dis.readUTF());
		}
		bean.setJobTroop(dis.readInt());
		bean.setTrainExpType(dis.readInt());
		bean.setTrianTimeType(dis.readInt());
		// Training finish time, current experience and needed experience are longs of eight bytes
		// each, unlike the ints around them.
		bean.setTrainFinishTime(dis.readLong());
		bean.setCurrExp(dis.readLong());
		bean.setNeedExp(dis.readLong());
		bean.setLoyalty(dis.readInt());
		bean.setNextMediateTime(dis.readLong());
		bean.setMediateCount(dis.readInt());
		if (dis.readBoolean()) {
			bean.setPlayerName(dis.readUTF());
		}
		bean.setRescueCount(dis.readInt());
		bean.setStrengthMax(dis.readInt());
		bean.setRemainPoint(dis.readInt());
		// Full level is a value boolean. The last long, the regain time, follows it.
		bean.setFullLv(dis.readBoolean());
		bean.setLastRegainStrengthTime(dis.readLong());
	}
}
