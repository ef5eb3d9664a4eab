/*
 * Maps a device key code to an int logic key; FrameworkCanvas hands its implementation to
 * ViewManager's constructor.
 */
package com.framework.key;

/**
 * 把设备键值转换为逻辑键值
 */
public interface KeyConvert {
	int getLogicKey(int keyCode);
}
