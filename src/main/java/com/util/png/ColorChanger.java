/*
 * Called with a buffer range, to rewrite the palette bytes in place.
 */
package com.util.png;

/**
 * 修改PNG调色板(PLTE)数据
 */
public interface ColorChanger {
	void change(byte[] buf, int offset, int length);
}
