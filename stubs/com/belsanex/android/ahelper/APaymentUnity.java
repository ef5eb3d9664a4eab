// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: the SDK's user id (none, here).
package com.belsanex.android.ahelper;

import android.content.Context;

public class APaymentUnity {

	public static long getUserId(Context context) {
		return 0;
	}
}
