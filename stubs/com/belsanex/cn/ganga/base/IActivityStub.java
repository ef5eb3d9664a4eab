// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: activity events for a channel adapter.
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

public interface IActivityStub {

	void applicationInit(Activity activity);

	void applicationDestroy(Activity activity);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onStop(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onRestart(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);
}
