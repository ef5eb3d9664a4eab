/*
 * Forwards the Xiaomi SDK exit callback to SFOnlineExitListener, calling onSDKExit(true) only when
 * the code equals 10001 and the listener is non-null. Other codes are ignored.
 */
package com.belsanex.cn.ganga.xiaomi.stub;

import android.util.Log;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.xiaomi.gamecenter.sdk.OnExitListner;

final class XiaomiExitListener implements OnExitListner {

	private final SFOnlineExitListener listener;

	XiaomiExitListener(XiaomiExiter stub, SFOnlineExitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onExit(int exitcode) {
		if(exitcode == 10001 ){
			if(listener!=null){
				listener.onSDKExit(true);
				Log.e("xiaomi", "onSDKExit="+exitcode);
			}
		}


	}

}
