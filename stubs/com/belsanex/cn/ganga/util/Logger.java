// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: logs to the Android log.
package com.belsanex.cn.ganga.util;

import android.util.Log;

public class Logger {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
