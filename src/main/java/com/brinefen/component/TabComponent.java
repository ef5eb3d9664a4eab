/*
 * Reads the tab length, height, gap, two clips and the font, then draws one tab per model entry
 * from left to right, each offset by unitLength plus blank. The tab count is asked of the model on
 * every call, so the width and the touch areas change with it; with no model nothing is drawn or
 * hit. A touch inside a tab returns a Tab selection holding its index.
 */
package com.brinefen.component;

import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A row of the model's tabs, unitLength wide with blank between them. With isPaintByDefault each
 * is drawn with its clip (the selected one with its own) and text, then the model paints over it.
 */
public class TabComponent extends FontComponent {
	private int unitLength;
	/**
	 * Hides Component.height, which is why getHeight and setHeight are overridden to read and
	 * write this field.
	 */
	private int height;
	private int blank;
	private Clip clip;
	private Clip selectedClip;
	private TabModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		unitLength = dis.readShort();
		height = dis.readShort();
		blank = dis.readShort();
		clip = ComponentFactory.createClip(dis, agd, componentTable);
		selectedClip = ComponentFactory.createClip(dis, agd, componentTable);
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	private int getTabNum() {
		return model == null ? 0 : model.getTabNum(this);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		for (int i = 0; i < getTabNum(); i++) {
			int tx = x + i * (unitLength + blank);
			if (model.isPaintByDefault()) {
				fill(g, i == model.getSelectedIndex(this) && selectedClip != null ? selectedClip : clip, tx, y,
						unitLength, height);
				String s = model.getTabText(this, i);
				if (s != null) {
					paintString(g, s, tx + unitLength / 2, y + (height - getFontHeight()) / 2, Graphics.HCENTER
							| Graphics.TOP);
				}
			}
			model.paintTabContent(this, g, tx, y, unitLength, height, i);
		}
	}

	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		int x = px - parentX - getX();
		int y = py - parentY - getY();
		// Example: tabs 60 long with a blank of 10 repeat every 70; x 65 falls in a gap, and x 150
		// hits tab 2 if the model has at least three tabs.
		if (x < 0 || y < 0 || y >= height || x % (unitLength + blank) >= unitLength
				|| x / (unitLength + blank) >= getTabNum()) {
			return null;
		}
		return new Tab(this, x / (unitLength + blank));
	}

	public void setModel(TabModel model) {
		this.model = model;
	}

	public int getUnitLength() {
		return unitLength;
	}

	public int getBlank() {
		return blank;
	}

	protected void updateComponent() {
	}

	public int getWidth() {
		// With no tabs the formula gives -blank, so it is held at 0.
		return Math.max(getTabNum() * (unitLength + blank) - blank, 0);
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The width follows the tabs.
	 */
	public void setWidth(int w) {
	}

	public void setHeight(int h) {
		height = h;
	}
}
