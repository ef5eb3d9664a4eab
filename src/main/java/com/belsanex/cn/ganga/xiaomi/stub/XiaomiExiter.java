/*
 * Routes an exit request by login state. When UserManager.isLogin is false, it tells the listener
 * that no exiter is provided. Otherwise it starts the Xiaomi exit flow, whose result reaches the
 * listener through XiaomiExitListener.
 */
package com.belsanex.cn.ganga.xiaomi.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public final class XiaomiExiter implements IExiter {
	@Override
	public void exit(Activity mActivity, final SFOnlineExitListener listener) {
		Log.e("xiaomi", "!UserManagerImpl.isLogin=" + !UserManager.isLogin);
		if (!UserManager.isLogin) {
			if (listener != null) {
				listener.onNoExiterProvide();
			}
		} else {
			MiCommplatform.getInstance().miAppExit(mActivity,
					new XiaomiExitListener(this, listener));
			
		}

	}
}
