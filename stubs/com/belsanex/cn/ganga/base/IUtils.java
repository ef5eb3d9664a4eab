// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: reads the app's <meta-data>.
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class IUtils {

	/** null when the key is missing. */
	public static String getMetaDataString(Activity activity, String key) {
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (Exception e) {
			return null;
		}
	}
}
