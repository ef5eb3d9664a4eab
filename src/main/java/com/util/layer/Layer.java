package com.util.layer;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 图层：保存元素，按y从上到下绘制
 */
public class Layer {
	private Vector elements = new Vector();

	public void addElement(LayerElement e) {
		elements.addElement(e);
	}

	public void removeElement(LayerElement e) {
		elements.removeElement(e);
	}

	public Enumeration getElements() {
		return elements.elements();
	}

	/**
	 * Walks a copy, since elements remove themselves while updating.
	 */
	public void update() {
		LayerElement[] copy = new LayerElement[elements.size()];
		elements.copyInto(copy);
		for (int i = 0; i < copy.length; i++) {
			copy[i].update();
		}
	}

	/**
	 * Draws the elements whose box meets the view (viewX, viewY, w, h), each at its position
	 * moved by (dx, dy); lower elements (larger y) are drawn over higher ones.
	 */
	public void paint(Graphics g, int dx, int dy, int viewX, int viewY, int w, int h) {
		LayerElement[] sorted = new LayerElement[elements.size()];
		elements.copyInto(sorted);
		for (int i = 1; i < sorted.length; i++) {
			LayerElement e = sorted[i];
			int j = i - 1;
			for (; j >= 0 && sorted[j].getY() > e.getY(); j--) {
				sorted[j + 1] = sorted[j];
			}
			sorted[j + 1] = e;
		}
		for (int i = 0; i < sorted.length; i++) {
			LayerElement e = sorted[i];
			int left = e.getX() + e.getLeft();
			int top = e.getY() + e.getTop();
			if (left < viewX + w && left + e.getWidth() > viewX && top < viewY + h
					&& top + e.getHeight() > viewY) {
				e.paint(g, e.getX() + dx, e.getY() + dy);
			}
		}
	}
}
