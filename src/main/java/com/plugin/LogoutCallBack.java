package com.plugin;

/**
 * Given to Plugin.setLogout; no member is called.
 */
public interface LogoutCallBack {
}
