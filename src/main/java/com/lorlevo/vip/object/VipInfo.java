/*
 * Singleton that maps a VIP level to one of five tiers and returns that tier's full-size or small
 * icon name.
 */
package com.lorlevo.vip.object;

public class VipInfo {

	private static VipInfo instance;

	public static VipInfo getInstance() {
		if (instance == null) {
			instance = new VipInfo();
		}
		return instance;
	}

	private String[] iconName = new String[] { "VIP_灰", "VIP_绿", "VIP_蓝",
			"VIP_紫", "VIP_金" };
	private String[] tinyIconName = new String[] { "VIP_灰小", "VIP_绿小",
			"VIP_蓝小", "VIP_紫小", "VIP_金小" };

	public String getIconName(int level) {
		return iconName[getIndex(level)];
	}

	/**
	 * Levels up to 0 map to 0, 1 to 3 map to 1, 4 to 6 map to 2, 7 to 9 map to 3, and 10 or more
	 * map to 4. Level 5 returns 2.
	 */
	public int getIndex(int level) {
		if (level <= 0) {
			return 0;
		} else if (level < 4) {
			return 1;
		} else if (level < 7) {
			return 2;
		} else if (level < 10) {
			return 3;
		} else {
			return 4;
		}
	}

	public String getTinyIconName(int level) {
		return tinyIconName[getIndex(level)];
	}
}
