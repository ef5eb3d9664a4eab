package com.plugin;

/**
 * Push-message registration that a plugin drives (implemented by DataReceive).
 */
public interface ReceiveCallBack {

	void init();

	void register(String registerId);

	void unregister(String tag);

	void destroy();
}
