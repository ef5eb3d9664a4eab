package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A panel with a background clip tiled over its box and a content area inset on each side. A
 * touch on the box where no child lies returns the dialog itself.
 */
public class ClipDialogComponent extends PanelComponent {
	private int insetX;
	private int insetY;
	private Clip clip;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		insetX = dis.readShort();
		insetY = dis.readShort();
		clip = ComponentFactory.createClip(dis, agd, componentTable);
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	public int getContentWidth() {
		return getWidth() - 2 * insetX;
	}

	public int getContentHeight() {
		return getHeight() - 2 * insetY;
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		fill(g, clip, x, y, getWidth(), getHeight());
		super.paintComponent(g, x, y, focused);
	}

	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		Object o = super.getTouchOnComponent(parentX, parentY, px, py);
		return o == null && isOn(px - parentX, py - parentY) ? this : o;
	}
}
