/*
 * Connects the Xiaomi game SDK to the host activity's lifecycle. onCreate builds a MiAppInfo from
 * XiaomiConfig and initializes MiCommplatform, and onDestroy ends the whole process. The other
 * callbacks do nothing.
 */
package com.belsanex.cn.ganga.xiaomi.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.xiaomi.config.XiaomiConfig;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public final class XiaomiActivityStub implements IActivityStub {

    @Override
    public void applicationInit(Activity activity) {
    }

    @Override
    public void applicationDestroy(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(XiaomiConfig.getInstance().appId);
        appInfo.setAppKey(XiaomiConfig.getInstance().appKey);
        // An orientation of 0, which is also the default when the config failed to load, maps to
        // horizontal; any other value maps to vertical.
        appInfo.setOrientation(XiaomiConfig.getInstance().orientation==0?ScreenOrientation.horizontal:ScreenOrientation.vertical);
        MiCommplatform.Init(activity, appInfo);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Kills the process instead of letting the app wind down normally, so nothing after this
        // destroy callback runs.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
