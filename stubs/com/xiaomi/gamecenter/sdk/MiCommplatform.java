// Stand-in for the Xiaomi game-center SDK, written from its callers in this project. It shows
// nothing: exit answers at once with the code the callers take as "exit" (10001).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {

	private static MiCommplatform instance = new MiCommplatform();

	public static void Init(Activity activity, MiAppInfo info) {
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(10001);
	}
}
