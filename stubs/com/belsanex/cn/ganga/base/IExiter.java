// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: a channel's exit screen.
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public interface IExiter {

	void exit(Activity activity, SFOnlineExitListener listener);
}
