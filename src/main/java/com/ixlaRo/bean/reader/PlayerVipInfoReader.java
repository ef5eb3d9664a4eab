/*
 * Decodes a PlayerVipInfo: five int fields followed by an optional array of VipInfoBean entries,
 * each filled by VipInfoBeanReader.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.PlayerVipInfo;
import com.common.valueObject.VipInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayerVipInfoReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(PlayerVipInfo bean, DataInputStream dis) throws IOException {
		bean.setVipCureFundParam(dis.readInt());
		bean.setCurrPayGold(dis.readInt());
		bean.setVipLevel(dis.readInt());
		bean.setMaxHeroCount(dis.readInt());
		bean.setNeedPayGold(dis.readInt());
		if (dis.readBoolean()) {
			VipInfoBean[] vipInfos = new VipInfoBean[dis.readInt()];
			for (int i = 0; i < vipInfos.length; i++) {
				// This is a per-entry presence flag; a false value leaves vipInfos[i] null and
				// consumes no further bytes for that slot.
				if (dis.readBoolean()) {
					vipInfos[i] = new VipInfoBean();
					VipInfoBeanReader.read(vipInfos[i], dis);
				}
			}
			bean.setVipInfos(vipInfos);
		}
	}
}
