package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every component of a layout. x and y are relative to the parent; paint and touch take
 * the parent's absolute position. The label is never null ("" when the layout gives none).
 */
public abstract class Component {
	private String label = "";
	private int x;
	private int y;
	private boolean visiable = true;
	private boolean enable = true;
	private boolean focused;
	// the size of the components whose payload gives one; the others compute theirs
	protected int width;
	protected int height;

	protected abstract void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts) throws IOException;

	protected abstract void paintComponent(Graphics g, int x, int y, boolean focused);

	protected abstract void updateComponent();

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int w) {
		width = w;
	}

	public void setHeight(int h) {
		height = h;
	}

	void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Marks the component pressed or selected; paint then draws its focused look.
	 */
	public void getFocused() {
		focused = true;
	}

	public void loseFocused() {
		focused = false;
	}

	public boolean isVisiable() {
		return visiable;
	}

	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void paint(Graphics g, int parentX, int parentY) {
		if (visiable) {
			paintComponent(g, parentX + x, parentY + y, focused);
		}
	}

	/**
	 * Returns what lies under (px, py) given the parent's absolute position: null for an invisible
	 * or disabled component.
	 */
	public Object getTouchOn(int parentX, int parentY, int px, int py) {
		if (!visiable || !enable) {
			return null;
		}
		return getTouchOnComponent(parentX, parentY, px, py);
	}

	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		return isOn(px - parentX, py - parentY) ? this : null;
	}

	boolean isOn(int px, int py) {
		return px >= x && px < x + getWidth() && py >= y && py < y + getHeight();
	}

	public void update() {
		updateComponent();
	}

	/**
	 * Resizes the component with its subtree (see PanelComponent).
	 */
	public void setAllWidth(int w) {
		setWidth(w);
	}

	public void setAllHeight(int h) {
		setHeight(h);
	}

	public void pointerPressed(int parentX, int parentY, int px, int py) {
	}

	public void pointerDragged(int parentX, int parentY, int px, int py) {
	}

	public void pointerReleased(int parentX, int parentY, int px, int py) {
	}

	/**
	 * The component labelled so in this subtree, depth first, or null.
	 */
	Component find(String label) {
		return this.label.equals(label) ? this : null;
	}

	/**
	 * Tiles the clip over the box; a null clip draws nothing.
	 */
	static void fill(Graphics g, Clip clip, int x, int y, int w, int h) {
		if (clip == null || clip.getWidth(0) <= 0 || clip.getHeight(0) <= 0) {
			return;
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, w, h);
		for (int i = 0; i < w; i += clip.getWidth(0)) {
			for (int j = 0; j < h; j += clip.getHeight(0)) {
				clip.paintClip(g, x + i, y + j, 0);
			}
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}
}
