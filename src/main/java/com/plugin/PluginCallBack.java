package com.plugin;

/**
 * Result of a plugin login or payment.
 */
public interface PluginCallBack {

	void success(String msg);

	void fail(String msg);
}
