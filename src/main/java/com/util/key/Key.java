/*
 * Passes device key codes through unchanged as logic keys.
 */
package com.util.key;

import com.framework.key.KeyConvert;

/**
 * 键值转换：视图直接使用设备键值
 */
public class Key implements KeyConvert {
	public int getLogicKey(int keyCode) {
		return keyCode;
	}
}
