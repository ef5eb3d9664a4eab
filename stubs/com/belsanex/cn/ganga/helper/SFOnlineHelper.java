// Stand-in for the channel sign-in/payment SDK (SFOnline helper API, renamed package),
// written from its callers in this project. It answers at once, on the caller's thread: init
// succeeds, sign-in gives a fixed test user, every payment fails (unpaid), exit says there is no
// SDK exit screen; the rest does nothing.
package com.belsanex.cn.ganga.helper;

import android.app.Activity;

public class SFOnlineHelper {

	private static SFOnlineLoginListener loginListener;

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		listener.onResponse("success", "");
	}

	public static void setData(Activity activity, String key, String value) {
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, String customParams) {
		if (loginListener != null) {
			loginListener.onLoginSuccess(new SFOnlineUser("test", "test", "testuser", "testtoken"), customParams);
		}
	}

	public static void logout(Activity activity, String customParams) {
	}

	public static void pay(Activity activity, int price, String itemName, int count, String cpOrderId, String callBackUrl, SFOnlinePayResultListener listener) {
		listener.onFailed("unpaid");
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		listener.onNoExiterProvide();
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
