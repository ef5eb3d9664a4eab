/*
 * Decodes a GameParamsBean as seven ints with no flags, 28 bytes in all.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.GameParamsBean;

import java.io.DataInputStream;
import java.io.IOException;

public class GameParamsBeanReader {
	/**
	 * Wire order is the order of the reads below.
	 */
	public static void read(GameParamsBean bean, DataInputStream dis) throws IOException {
		bean.setCure_fund_level_rate(dis.readInt());
		// Move timings come as three per-step values for city, field and fief, followed by three
		// base values in the same city, field and fief order.
		bean.setMove_step_city_seconds(dis.readInt());
		bean.setMove_step_field_seconds(dis.readInt());
		bean.setMove_step_fief_seconds(dis.readInt());
		bean.setMove_base_city_seconds(dis.readInt());
		bean.setMove_base_field_seconds(dis.readInt());
		bean.setMove_base_fief_seconds(dis.readInt());
	}
}
