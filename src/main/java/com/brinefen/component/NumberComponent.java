/*
 * Draws a number string from a single image strip holding ten equal-width digit glyphs, clipping
 * to one glyph cell for each character. The model's value is preferred, and the "0" default is
 * used when there is no model or it returns null. With a fixed digit count the text is
 * right-aligned, and missing leading digits are drawn as zeros; otherwise one cell is drawn per
 * character.
 */
package com.brinefen.component;

import com.brinefen.component.model.NumberModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NumberComponent extends Component {
	private String value = "0";
	private NumberModel model;
	private boolean bitFixed;
	private int bit;
	private Clip clip;
	private int numberWidth;
	private int numberHeight;
	private char zero = '0';

	public NumberComponent() {
	}

	private void paintBit(Graphics g, int x, int y, char ch) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, this.numberWidth, this.numberHeight);
		// Moves the strip left so the glyph for ch lands in the clipped cell; with a cell width of
		// 8, '3' draws the strip at x − 24.
		this.clip.paintClip(g, x - (ch - this.zero) * this.numberWidth, y, 0);
		g.setClip(clipX, clipY, clipW, clipH);
	}

	public int getHeight() {
		return this.numberHeight;
	}

	protected Object getTouchOnComponent(int pressX, int pressY,
			int pointX, int pointY) {
		return null;
	}

	public int getWidth() {
		int w;
		if (this.bitFixed) {
			w = this.numberWidth * this.bit;
		} else {
			String v = this.model != null && this.model.getValue(this) != null ? this.model.getValue(this) : this.value;
			w = v.length() * this.numberWidth;
		}

		return w;
	}

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts)
			throws IOException {
		this.clip = new Clip(dis.readShort(), agd, componentTable);
		// The strip width is split into ten cells, one per digit.
		this.numberWidth = this.clip.getWidth(0) / 10;
		this.numberHeight = this.clip.getHeight(0);
		this.bitFixed = dis.readBoolean();
		if (this.bitFixed) {
			this.bit = dis.readByte();
		}

	}

	protected void paintComponent(Graphics g, int x, int y, boolean enable) {
		int i;
		char ch;
		String v;
		if (this.model != null && this.model.getValue(this) != null) {
			v = this.model.getValue(this);
		} else {
			v = this.value;
		}

		// Only the last bit characters are drawn, right-aligned; with bit 4 the value "57" shows
		// as 0057, and longer values lose their leading characters.
		if (this.bitFixed) {
			for (i = 0; i < this.bit; ++i) {
				int index = v.length() - 1 - i;
				if (index >= 0) {
					ch = v.charAt(index);
				} else {
					ch = this.zero;
				}

				this.paintBit(g, x + (this.bit - 1 - i) * this.numberWidth, y, ch);
			}
		} else {
			for (i = 0; i < v.length(); ++i) {
				ch = v.charAt(i);
				this.paintBit(g, x + i * this.numberWidth, y, ch);
			}
		}

	}

	/**
	 * Size comes from the glyph cells and digit count, so the resize calls have no effect.
	 */
	public void setHeight(int h) {
	}

	public void setModel(NumberModel model) {
		this.model = model;
	}

	public void setWidth(int w) {
	}

	protected void updateComponent() {
	}
}
