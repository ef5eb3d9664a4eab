// Stand-in for the channel sign-in/payment SDK (SFOnline helper API, renamed package): the
// listener of SFOnlineHelper.exit, written from its callers in this project.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {

	void onSDKExit(boolean exit);

	void onNoExiterProvide();
}
