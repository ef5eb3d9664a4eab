package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A panel filled with a colour and framed by a border colour (alpha 0 leaves either out), with a
 * content area inset on each side. A touch on the box where no child lies returns the dialog.
 */
public class ColorDialogComponent extends PanelComponent {
	private int insetX;
	private int insetY;
	private int bgColor;
	private int borderColor;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		insetX = dis.readShort();
		insetY = dis.readShort();
		bgColor = dis.readInt();
		borderColor = dis.readInt();
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	public int getContentWidth() {
		return getWidth() - 2 * insetX;
	}

	public int getContentHeight() {
		return getHeight() - 2 * insetY;
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		if ((bgColor >>> 24) != 0) {
			g.setColor(bgColor);
			g.fillRect(x, y, getWidth(), getHeight());
		}
		if ((borderColor >>> 24) != 0) {
			g.setColor(borderColor);
			g.drawRect(x, y, getWidth() - 1, getHeight() - 1);
		}
		super.paintComponent(g, x, y, focused);
	}

	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		Object o = super.getTouchOnComponent(parentX, parentY, px, py);
		return o == null && isOn(px - parentX, py - parentY) ? this : o;
	}
}
