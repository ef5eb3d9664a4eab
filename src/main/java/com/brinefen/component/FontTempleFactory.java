/*
 * Turns a font record into a FontTemple that measures and draws text. It wraps either a MIDP
 * system font or a pixel font from the buffer, each with its colour. Components keep the result
 * and call it for every string they paint.
 */
package com.brinefen.component;

import com.util.text.PixelFont;
import com.util.text.PixelString;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Reads a font record: byte kind; 0 system font: byte size, byte style (MIDP values); 1 pixel
 * font: byte font type; then int colour. A pixel font the buffer lacks falls back to the medium
 * system font.
 */
public class FontTempleFactory {
	/**
	 * Sets the font and colour on the Graphics before each draw, so it does not depend on state
	 * left by earlier painting.
	 */
	private static class SystemFontTemple extends FontTemple {
		private Font font;
		private int color;

		SystemFontTemple(Font font, int color) {
			this.font = font;
			this.color = color;
		}

		public int getStringWidth(String s) {
			return font.stringWidth(s);
		}

		public int getHeight() {
			return font.getHeight();
		}

		public void drawString(Graphics g, String s, int x, int y, int anchor) {
			g.setFont(font);
			g.setColor(color);
			g.drawString(s, x, y, anchor);
		}
	}

	private static class PixelFontTemple extends FontTemple {
		private PixelFont font;
		private int color;

		PixelFontTemple(PixelFont font, int color) {
			this.font = font;
			this.color = color;
		}

		/**
		 * Builds a new PixelString on every call, so measuring and drawing each lay out the string
		 * again.
		 */
		public int getStringWidth(String s) {
			return new PixelString(s, font).getWidth();
		}

		public int getHeight() {
			return font.getHeight();
		}

		public void drawString(Graphics g, String s, int x, int y, int anchor) {
			g.setColor(color);
			new PixelString(s, font).draw(g, x, y, anchor);
		}
	}

	public static FontTemple create(DataInputStream dis, PixelFontBuffer buffer) throws IOException {
		int kind = dis.readByte();
		if (kind == 1) {
			int type = dis.readByte();
			// The colour is read before the font lookup, so the stream stays aligned even when the
			// system-font fallback is used.
			int color = dis.readInt();
			PixelFont font = buffer == null ? null : buffer.getFont(type);
			if (font != null) {
				return new PixelFontTemple(font, color);
			}
			return new SystemFontTemple(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), color);
		}
		int size = dis.readByte();
		int style = dis.readByte();
		// The record stores size before style, but Font.getFont takes face, style, size.
		return new SystemFontTemple(Font.getFont(Font.FACE_SYSTEM, style, size), dis.readInt());
	}
}
