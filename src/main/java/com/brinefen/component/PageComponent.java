/*
 * Reads a box size and the font, then paints the model's current page plus one over its page
 * count; page 0 of 3 shows 1/3, and a count below 1 shows as 1. Nothing is drawn until setModel
 * supplies a model.
 */
package com.brinefen.component;

import com.brinefen.component.model.PageModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Shows "current/count" of the model's pages (the current one counted from 0) centred over the
 * width given with the model.
 */
public class PageComponent extends FontComponent {
	private PageModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		if (model != null) {
			paintString(g, (model.getCurrentPage(this) + 1) + "/" + Math.max(model.getPageNum(this), 1), x + width
					/ 2, y + (height - getFontHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
		}
	}

	public void setModel(PageModel model, int width) {
		this.model = model;
		// Replaces the width read from the payload, which moves the centre of the text.
		this.width = width;
	}

	protected void updateComponent() {
	}
}
