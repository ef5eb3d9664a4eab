package com.brinefen.component;

import com.util.text.PixelFont;

/**
 * Gives the pixel font of a type number, or null when there is none.
 */
public interface PixelFontBuffer {
	public PixelFont getFont(int fontType);
}
