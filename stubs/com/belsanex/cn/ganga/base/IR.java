// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: the base path of the SDK's resources.
package com.belsanex.cn.ganga.base;

public class IR {

	public static String Base() {
		return "/";
	}
}
