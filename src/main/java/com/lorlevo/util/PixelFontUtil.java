package com.lorlevo.util;

import com.brinefen.component.PixelFontBuffer;

/**
 * Holds the one pixel-font buffer every layout is loaded with.
 */
public class PixelFontUtil {
	private static PixelFontBuffer buffer;

	public static PixelFontBuffer getBuffer() {
		if (buffer == null) {
			buffer = new PixelFontBufferImpl();
		}
		return buffer;
	}
}
