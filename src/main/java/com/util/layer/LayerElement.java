/*
 * Holds the anchor position that Layer uses: Layer sorts elements by getY and tests visibility
 * with the anchor plus the left/top offsets and width/height.
 */
package com.util.layer;

import javax.microedition.lcdui.Graphics;

/**
 * 图层中的元素，位置为其锚点，left/top为画面框相对锚点的偏移
 */
public abstract class LayerElement {
	private int x;
	private int y;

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
	 * Receives the anchor moved by the layer's offset.
	 */
	public abstract void paint(Graphics g, int x, int y);

	public abstract void update();

	public abstract int getLeft();

	public abstract int getTop();

	public abstract int getWidth();

	public abstract int getHeight();
}
