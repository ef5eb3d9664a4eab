/*
 * Supplies pixel fonts by loading the UI path joined with the font type and ".t", for example type
 * 2 gives "<uiPath>2.t".
 */
package com.lorlevo.util;

import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.brinefen.component.PixelFontBuffer;
import com.util.text.PixelFont;

class PixelFontBufferImpl implements PixelFontBuffer {

	public PixelFont getFont(int fontType) {
		return Load.getInstance().getPixelFont(GameMIDlet.getUiPath() + fontType + ".t");
	}

}
