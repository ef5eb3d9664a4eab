// Stand-in for the channel sign-in/payment SDK (SFOnline helper API, renamed package): the
// payment listener, written from its callers in this project.
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {

	void onSuccess(String msg);

	void onOderNo(String orderNo);

	void onFailed(String msg);
}
