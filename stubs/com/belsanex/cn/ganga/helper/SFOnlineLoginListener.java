// Stand-in for the channel sign-in/payment SDK (SFOnline helper API, renamed package): the
// sign-in listener, written from its callers in this project.
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {

	void onLoginSuccess(SFOnlineUser user, Object customParams);

	void onLogout(Object customParams);

	void onLoginFailed(String reason, Object customParams);
}
