// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: whether a Xiaomi user is signed in (never, here).
package com.belsanex.cn.ganga.xiaomi.stub;

public class UserManager {

	public static boolean isLogin;
}
