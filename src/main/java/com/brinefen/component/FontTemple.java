package com.brinefen.component;

import javax.microedition.lcdui.Graphics;

/**
 * A font with its colour, as a layout names it.
 */
public abstract class FontTemple {
	public abstract int getStringWidth(String s);

	public abstract int getHeight();

	public abstract void drawString(Graphics g, String s, int x, int y, int anchor);
}
