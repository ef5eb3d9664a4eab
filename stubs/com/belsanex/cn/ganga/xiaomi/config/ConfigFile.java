// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project. The name of the Xiaomi config resource is hidden in the real SDK; here it is empty, so no
// config is found and XiaomiConfig keeps its defaults.
package com.belsanex.cn.ganga.xiaomi.config;

public class ConfigFile {

	public static final char[] NAME = {};
}
