/*
 * Gives text components a font read from the end of their payload through FontTempleFactory;
 * subclasses read their own fields first and then call this load.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A component that draws text in its layout font, read last in its payload.
 */
public abstract class FontComponent extends Component {
	private FontTemple font;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		font = FontTempleFactory.create(dis, pixelFonts);
	}

	public FontTemple getFontTemple() {
		return font;
	}

	public int getFontHeight() {
		// Valid only after loading; before that the font is null.
		return font.getHeight();
	}

	public void paintString(Graphics g, String s, int x, int y, int anchor) {
		font.drawString(g, s, x, y, anchor);
	}
}
